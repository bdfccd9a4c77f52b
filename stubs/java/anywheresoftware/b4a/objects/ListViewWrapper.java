// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import java.util.ArrayList;

/** A list of rows of two lines and a bitmap; the rows copy the style and places of getTwoLinesAndBitmap(). */
public class ListViewWrapper extends ViewWrapper<ListView> {
    @Override protected View create(Context context) { return new ListView(context); }

    public static class TwoLinesAndBitmapLayout {
        public LabelWrapper Label = new LabelWrapper();
        public LabelWrapper SecondLabel = new LabelWrapper();
        public ImageViewWrapper ImageView = new ImageViewWrapper();
        private int itemHeight;

        TwoLinesAndBitmapLayout(Context c) {
            float d = c.getResources().getDisplayMetrics().density;
            itemHeight = (int) (60 * d);
            Label.setObject(new TextView(c));
            Label.getObject().setLayoutParams(new BALayout.LayoutParams((int) (65 * d), 0, -1, (int) (35 * d)));
            Label.setTextSize(18);
            SecondLabel.setObject(new TextView(c));
            SecondLabel.getObject().setLayoutParams(new BALayout.LayoutParams((int) (65 * d), (int) (35 * d), -1, (int) (20 * d)));
            SecondLabel.setTextSize(14);
            ImageView.setObject(new ImageView(c));
            ImageView.getObject().setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
            ImageView.getObject().setLayoutParams(new BALayout.LayoutParams((int) (5 * d), (int) (5 * d), (int) (50 * d), (int) (50 * d)));
        }
        public int getItemHeight() { return itemHeight; }
        public void setItemHeight(int height) { itemHeight = height; }
    }

    private static class Adapter extends BaseAdapter {
        final TwoLinesAndBitmapLayout layout;
        final ArrayList<Object[]> items = new ArrayList<>(); // {text1, text2, bitmap, value}
        Adapter(Context c) { layout = new TwoLinesAndBitmapLayout(c); }
        public int getCount() { return items.size(); }
        public Object getItem(int position) { return items.get(position)[3]; }
        public long getItemId(int position) { return position; }

        public View getView(int position, View convertView, ViewGroup parent) {
            Context c = parent.getContext();
            Object[] it = items.get(position);
            BALayout row = new BALayout(c);
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, layout.itemHeight));
            row.addView(text(c, layout.Label.getObject(), (CharSequence) it[0]));
            row.addView(text(c, layout.SecondLabel.getObject(), (CharSequence) it[1]));
            ImageView t = layout.ImageView.getObject(), iv = new ImageView(c);
            iv.setScaleType(t.getScaleType());
            iv.setImageBitmap((Bitmap) it[2]);
            iv.setLayoutParams(new BALayout.LayoutParams(t.getLayoutParams()));
            row.addView(iv);
            return row;
        }

        private static TextView text(Context c, TextView t, CharSequence s) {
            TextView v = new TextView(c);
            v.setText(s);
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
            v.setTextColor(t.getTextColors());
            v.setTypeface(t.getTypeface());
            v.setGravity(t.getGravity());
            v.setLayoutParams(new BALayout.LayoutParams(t.getLayoutParams()));
            return v;
        }
    }

    private Adapter adapter() {
        ListView lv = getObject();
        if (!(lv.getAdapter() instanceof Adapter)) lv.setAdapter(new Adapter(lv.getContext()));
        return (Adapter) lv.getAdapter();
    }

    @Override protected void events(final BA ba, final String name) {
        adapter();
        getObject().setOnItemClickListener((p, v, position, id) -> ba.raiseEvent(p, name + "_itemclick", position, p.getItemAtPosition(position)));
    }

    public void setFastScrollEnabled(boolean enabled) { getObject().setFastScrollEnabled(enabled); }
    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() { return adapter().layout; }
    public void Clear() { adapter().items.clear(); adapter().notifyDataSetChanged(); }
    public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object returnValue) {
        adapter().items.add(new Object[] {text1, text2, bitmap, returnValue});
        adapter().notifyDataSetChanged();
    }
    public void SetSelection(int position) { getObject().setSelection(position); }
}
