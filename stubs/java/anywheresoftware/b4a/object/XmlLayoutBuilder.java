// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.object;

import android.content.res.Resources;
import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
    /** The app's drawable resource of that name. */
    public Object GetDrawable(String name) {
        Resources r = BA.applicationContext.getResources();
        return r.getDrawable(r.getIdentifier(name, "drawable", BA.applicationContext.getPackageName()), null);
    }
}
