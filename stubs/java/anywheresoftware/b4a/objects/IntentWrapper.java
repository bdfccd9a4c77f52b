// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<android.content.Intent> {
    public void Initialize(String action, String uri) {}
    public boolean HasExtra(String name) { return false; }
    public Object GetExtra(String name) { return null; }
    public void SetComponent(String component) {}
}
