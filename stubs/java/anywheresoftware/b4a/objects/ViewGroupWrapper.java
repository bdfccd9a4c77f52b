// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ViewGroupWrapper<T extends android.view.ViewGroup> extends ViewWrapper<T> {
    public void AddView(android.view.View view, int left, int top, int width, int height) {}
    public void RemoveAllViews() {}
    public void LoadLayout(String layoutFile, BA ba) throws Exception {}
}
