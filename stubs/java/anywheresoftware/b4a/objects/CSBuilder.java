// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CSBuilder extends AbsObjectWrapper<android.text.SpannableStringBuilder> {
    public CSBuilder Initialize() { return null; }
    public CSBuilder Size(int size) { return null; }
    public CSBuilder Append(CharSequence text) { return null; }
    public CSBuilder Typeface(android.graphics.Typeface typeface) { return null; }
    public CSBuilder PopAll() { return null; }
}
