// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import android.util.TypedValue;

/** Text sizes are in sp. */
public class TextViewWrapper<T extends android.widget.TextView> extends ViewWrapper<T> {
    public String getText() { return getObject().getText().toString(); }
    public void setText(CharSequence text) { getObject().setText(text); }
    public void setTextColor(int color) { getObject().setTextColor(color); }
    public float getTextSize() { return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity; }
    public void setTextSize(float size) { getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size); }
    public void setTypeface(android.graphics.Typeface typeface) { getObject().setTypeface(typeface); }
    public void setGravity(int gravity) { getObject().setGravity(gravity); }
}
