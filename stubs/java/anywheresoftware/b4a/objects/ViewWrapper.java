// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A view; its position and size are the px of its layout params (position = left/top margins). */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** The view a wrapper of this type creates (overridden by the concrete wrappers). */
    protected View create(Context context) { return new View(context); }

    @SuppressWarnings("unchecked")
    public void Initialize(BA ba, String eventName) {
        T v = (T) create(ba.context);
        v.setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
        setObject(v);
        events(ba, eventName);
    }

    /** Wires the view's events to subs <name>_click etc. when the module has them. */
    protected void events(final BA ba, final String name) {
        if (name != null && name.length() > 0 && ba.subExists(name + "_click"))
            getObject().setOnClickListener(v -> ba.raiseEvent(v, name + "_click"));
    }

    private ViewGroup.MarginLayoutParams lp() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        if (!(p instanceof ViewGroup.MarginLayoutParams)) {
            p = p == null ? new BALayout.LayoutParams(0, 0, 0, 0) : new BALayout.LayoutParams(p);
            getObject().setLayoutParams(p);
        }
        return (ViewGroup.MarginLayoutParams) p;
    }
    private void changed() { getObject().requestLayout(); }

    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.GONE); }
    public int getLeft() { return lp().leftMargin; }
    public void setLeft(int left) { lp().leftMargin = left; changed(); }
    public int getTop() { return lp().topMargin; }
    public void setTop(int top) { lp().topMargin = top; changed(); }
    public int getWidth() { int w = lp().width; return w >= 0 ? w : getObject().getWidth(); }
    public void setWidth(int width) { lp().width = width; changed(); }
    public int getHeight() { int h = lp().height; return h >= 0 ? h : getObject().getHeight(); }
    public void setHeight(int height) { lp().height = height; changed(); }
    public Object getTag() { return getObject().getTag(); }
    public void setTag(Object tag) { getObject().setTag(tag); }
    public void setColor(int color) { getObject().setBackgroundColor(color); }
    public void setBackground(android.graphics.drawable.Drawable background) { getObject().setBackground(background); }
    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup) ((ViewGroup) getObject().getParent()).removeView(getObject());
    }
}
