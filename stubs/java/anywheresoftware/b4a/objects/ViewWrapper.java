// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends android.view.View> extends AbsObjectWrapper<T> {
    public static int lastId;
    public void Initialize(BA ba, String eventName) {}
    public boolean getVisible() { return false; }
    public void setVisible(boolean visible) {}
    public int getLeft() { return 0; }
    public void setLeft(int left) {}
    public int getTop() { return 0; }
    public void setTop(int top) {}
    public int getWidth() { return 0; }
    public void setWidth(int width) {}
    public int getHeight() { return 0; }
    public void setHeight(int height) {}
    public Object getTag() { return null; }
    public void setTag(Object tag) {}
    public void setColor(int color) {}
    public void setBackground(android.graphics.drawable.Drawable background) {}
    public void RemoveView() {}
}
