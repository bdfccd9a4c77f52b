// Stand-in for the app builder's runtime and libraries: written here from its callers.
package uk.co.martinpearman.b4a.text.style;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ClickableSpan extends AbsObjectWrapper<android.text.style.ClickableSpan> {
    public void Initialize(BA ba, String eventName, int color, boolean underline) {}
}
