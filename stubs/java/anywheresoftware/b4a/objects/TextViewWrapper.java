// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

public class TextViewWrapper<T extends android.widget.TextView> extends ViewWrapper<T> {
    public String getText() { return null; }
    public void setText(CharSequence text) {}
    public void setTextColor(int color) {}
    public float getTextSize() { return 0; }
    public void setTextSize(float size) {}
    public void setTypeface(android.graphics.Typeface typeface) {}
    public void setGravity(int gravity) {}
}
