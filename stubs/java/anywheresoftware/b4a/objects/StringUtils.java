// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
    /** The height in pixels of text laid out at the view's width (its layout width, set by code, first), with its paint. */
    public int MeasureMultilineTextHeight(TextView textView, CharSequence text) {
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        int w = (lp != null && lp.width > 0 ? lp.width : textView.getWidth())
                - textView.getPaddingLeft() - textView.getPaddingRight();
        return StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), Math.max(w, 0))
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding()).build().getHeight();
    }
}
