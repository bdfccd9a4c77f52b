// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toolbar;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewGroupWrapper<T extends ViewGroup> extends ViewWrapper<T> {
    @Override protected View create(android.content.Context context) { return new BALayout(context); }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() { getObject().removeAllViews(); }

    /**
     * Loads res/layout/<name lower case>.xml. Convention of the layout files: the root and every panel are
     * anywheresoftware.b4a.BALayout; a child's position is android:layout_marginLeft/Top (a negative value counts
     * from the right/bottom edge of its container), its size android:layout_width/height, where match_parent
     * fills the container up to its edge less layout_marginRight/Bottom. All are resolved to px here, against
     * the container's current size, then the root's children move into this container.
     */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        ViewGroup c = getObject();
        String name = layoutFile.toLowerCase(BA.cul);
        int id = c.getResources().getIdentifier(name, "layout", c.getContext().getPackageName());
        ViewGroup root = (ViewGroup) LayoutInflater.from(c.getContext()).inflate(id, null);
        resolve(root, getWidth(), getHeight());
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            c.addView(v);
            bind(v, ba);
        }
    }

    private static void resolve(ViewGroup g, int w, int h) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            if (lp.leftMargin < 0) lp.leftMargin += w;
            if (lp.topMargin < 0) lp.topMargin += h;
            lp.width = size(v, lp.width, w - lp.leftMargin - lp.rightMargin, true);
            lp.height = size(v, lp.height, h - lp.topMargin - lp.bottomMargin, false);
            if (v instanceof BALayout) resolve((ViewGroup) v, lp.width, lp.height);
        }
    }

    private static int size(View v, int s, int avail, boolean horizontal) {
        if (s >= 0) return s;
        if (s == ViewGroup.LayoutParams.MATCH_PARENT) return Math.max(0, avail);
        int u = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(u, u);
        return horizontal ? v.getMeasuredWidth() : v.getMeasuredHeight();
    }

    /** Binds v (and the views of its panels) to the fields _<id> of the module behind ba, and wires events. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(View v, BA ba) throws Exception {
        if (v.getId() != View.NO_ID) {
            String id = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            Object target = ba.getEventTarget();
            Field f = null;
            try { f = target.getClass().getField("_" + id); } catch (NoSuchFieldException e) { }
            if (f != null) {
                Method dcv = null;
                for (Method m : f.getType().getMethods()) if (m.getName().equals("_designercreateview")) dcv = m;
                if (dcv != null) { // a custom view (xcustomlistview) built on its placeholder
                    Object cv = f.getType().getConstructor().newInstance();
                    f.getType().getMethod("_initialize", BA.class, Object.class, String.class).invoke(cv, ba, target, id);
                    PanelWrapper base = new PanelWrapper();
                    base.setObject((ViewGroup) v);
                    Object[] args = new Object[dcv.getParameterCount()];
                    args[0] = base;
                    dcv.invoke(cv, args);
                    f.set(target, cv);
                } else {
                    Object w = f.get(target);
                    if (w == null) { w = f.getType().getConstructor().newInstance(); f.set(target, w); }
                    ((AbsObjectWrapper) w).setObject(v);
                    if (w instanceof ViewWrapper) ((ViewWrapper) w).events(ba, id);
                }
            }
            if (v instanceof Toolbar && id.equals("actionbar") && ba.activity != null) ba.activity.setActionBar((Toolbar) v);
        }
        if (v instanceof BALayout) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) bind(((ViewGroup) v).getChildAt(i), ba);
    }
}
