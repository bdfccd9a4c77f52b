// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override protected android.view.View create(android.content.Context context) { return new ImageView(context); }

    public Bitmap getBitmap() {
        Drawable d = getObject().getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }
    public void setBitmap(Bitmap bitmap) { getObject().setImageDrawable(new BitmapDrawable(getObject().getResources(), bitmap)); }
    /** FILL stretches the image over the view; other values keep it centred and fitted. */
    public void setGravity(int gravity) {
        getObject().setScaleType(gravity == android.view.Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
    }
    public void SetBackgroundImageNew(Bitmap bitmap) { getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap)); }
}
