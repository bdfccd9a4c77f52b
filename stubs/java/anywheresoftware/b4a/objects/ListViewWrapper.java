// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

public class ListViewWrapper extends ViewWrapper<android.widget.ListView> {
    public static class TwoLinesAndBitmapLayout {
        public LabelWrapper Label;
        public LabelWrapper SecondLabel;
        public ImageViewWrapper ImageView;
        public int getItemHeight() { return 0; }
        public void setItemHeight(int height) {}
    }
    public void setFastScrollEnabled(boolean enabled) {}
    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() { return null; }
    public void Clear() {}
    public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, android.graphics.Bitmap bitmap, Object returnValue) {}
    public void SetSelection(int position) {}
}
