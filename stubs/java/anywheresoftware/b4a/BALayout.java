// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a;

public class BALayout extends android.view.ViewGroup {
    public BALayout(android.content.Context context) { super(context); }
    public static void setDeviceScale(float scale) {}
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {}
}
