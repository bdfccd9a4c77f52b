// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ScrollViewWrapper extends ViewWrapper<android.widget.ScrollView> {
    public void Initialize(BA ba, int innerHeight) {}
    public PanelWrapper getPanel() { return null; }
}
