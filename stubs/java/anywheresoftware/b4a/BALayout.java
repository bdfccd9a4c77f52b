// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** An absolute layout: each child sits at (leftMargin, topMargin) with its width and height in px.
 *  A size of MATCH_PARENT fills up to the right/bottom edge less the right/bottom margin; WRAP_CONTENT measures. */
public class BALayout extends ViewGroup {
    public static float deviceScale = 1;

    public BALayout(Context context) { super(context); }
    public BALayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public static void setDeviceScale(float scale) { deviceScale = scale; }

    /** Position and size in px; the position is kept in the left/top margins, so other parents honour it too. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * The position goes into leftMargin and topMargin here, unlike B4A's own
         * BALayout.LayoutParams, which keeps it in separate left and top fields.
         */
        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            leftMargin = left;
            topMargin = top;
        }
        public LayoutParams(Context c, AttributeSet attrs) { super(c, attrs); }
        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
            if (p instanceof MarginLayoutParams) setMargins(((MarginLayoutParams) p).leftMargin, ((MarginLayoutParams) p).topMargin,
                    ((MarginLayoutParams) p).rightMargin, ((MarginLayoutParams) p).bottomMargin);
        }
    }

    private static int spec(int size, int avail) {
        return size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                : size == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(Math.max(0, avail), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(Math.max(0, avail), MeasureSpec.AT_MOST);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        ViewGroup.LayoutParams own = getLayoutParams();
        int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED) w = own != null && own.width >= 0 ? own.width : 0;
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) h = own != null && own.height >= 0 ? own.height : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            c.measure(spec(lp.width, w - lp.leftMargin - lp.rightMargin), spec(lp.height, h - lp.topMargin - lp.bottomMargin));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            c.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + c.getMeasuredWidth(), lp.topMargin + c.getMeasuredHeight());
        }
    }

    @Override public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }
    @Override protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) { return new LayoutParams(p); }
    @Override protected ViewGroup.LayoutParams generateDefaultLayoutParams() { return new LayoutParams(0, 0, 0, 0); }
    @Override protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }
}
