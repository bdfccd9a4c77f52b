// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** The activity's own BALayout (its content view). */
public class ActivityWrapper extends ViewGroupWrapper<BALayout> {
    private final BA ba;

    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
        setObject(ba.vg);
    }

    /**
     * Does nothing in this stub, while the library's version re-initializes the wrapper when the
     * app runs in its debug shell.
     */
    public void reinitializeForShell(BA ba, String name) {}

    public void AddMenuItem3(CharSequence title, String eventName, android.graphics.Bitmap bitmap, boolean addToActionBar) {
        B4AMenuItem mi = new B4AMenuItem();
        mi.title = title;
        mi.eventName = eventName;
        mi.addToBar = addToActionBar;
        if (bitmap != null) mi.drawable = new android.graphics.drawable.BitmapDrawable(ba.activity.getResources(), bitmap);
        ((B4AActivity) ba.activity).addMenuItem(mi);
    }

    public IntentWrapper GetStartingIntent() {
        IntentWrapper i = new IntentWrapper();
        i.setObject(ba.activity.getIntent());
        return i;
    }

    public void Finish() { ba.activity.finish(); }
}
