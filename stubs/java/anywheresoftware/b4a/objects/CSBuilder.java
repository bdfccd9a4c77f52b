// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;

/** Builds styled text: Size/Typeface open a span at the current end; PopAll closes the open ones. */
public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    private final ArrayList<Object[]> open = new ArrayList<>(); // {span, start}

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        return this;
    }

    public CSBuilder Size(int size) { return push(new AbsoluteSizeSpan(size, true)); }

    public CSBuilder Typeface(android.graphics.Typeface typeface) { return push(new TypefaceSpan(typeface)); }

    public CSBuilder Append(CharSequence text) {
        getObject().append(text);
        return this;
    }

    public CSBuilder PopAll() {
        for (Object[] s : open) {
            getObject().setSpan(s[0], (Integer) s[1], getObject().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        open.clear();
        return this;
    }

    private CSBuilder push(Object span) {
        open.add(new Object[] {span, getObject().length()});
        return this;
    }
}
