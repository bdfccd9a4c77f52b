// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) { setObject(new Intent(action, android.net.Uri.parse(uri))); }

    public boolean HasExtra(String name) { return getObject().hasExtra(name); }

    @SuppressWarnings("deprecation")
    public Object GetExtra(String name) { return getObject().getExtras() == null ? null : getObject().getExtras().get(name); }

    /** "pkg/cls" sets that component; a bare name (no "/") is taken as the package that must handle the intent. */
    public void SetComponent(String component) {
        if (component.contains("/")) getObject().setComponent(ComponentName.unflattenFromString(component));
        else getObject().setPackage(component);
    }
}
