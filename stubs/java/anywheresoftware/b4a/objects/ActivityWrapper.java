// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewGroupWrapper<BALayout> {
    public ActivityWrapper(BA ba, String name) { }
    public void reinitializeForShell(BA ba, String name) {}
    public void AddMenuItem3(CharSequence title, String eventName, android.graphics.Bitmap bitmap, boolean addToActionBar) {}
    public IntentWrapper GetStartingIntent() { return null; }
    public void Finish() {}
}
