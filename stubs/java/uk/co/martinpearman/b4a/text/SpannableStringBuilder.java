// Stand-in for the app builder's runtime and libraries: written here from its callers.
package uk.co.martinpearman.b4a.text;

import anywheresoftware.b4a.AbsObjectWrapper;
import uk.co.martinpearman.b4a.text.style.StyleSpan;

public class SpannableStringBuilder extends AbsObjectWrapper<android.text.SpannableStringBuilder> {
    public void Initialize(CharSequence text) {}
    public int getLength() { return 0; }
    public StyleSpan[] GetStyleSpans(int start, int end) { return null; }
    public int GetSpanStart(Object span) { return 0; }
    public int GetSpanEnd(Object span) { return 0; }
    public int GetSpanFlags(Object span) { return 0; }
    public void SetSpan(Object span, int start, int end, int flags) {}
}
