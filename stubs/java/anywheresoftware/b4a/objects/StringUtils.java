// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

public class StringUtils {
    public int MeasureMultilineTextHeight(android.widget.TextView textView, CharSequence text) { return 0; }
}
