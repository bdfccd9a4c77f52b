// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

public class ImageViewWrapper extends ViewWrapper<android.widget.ImageView> {
    public android.graphics.Bitmap getBitmap() { return null; }
    public void setBitmap(android.graphics.Bitmap bitmap) {}
    public void setGravity(int gravity) {}
    public void SetBackgroundImageNew(android.graphics.Bitmap bitmap) {}
}
