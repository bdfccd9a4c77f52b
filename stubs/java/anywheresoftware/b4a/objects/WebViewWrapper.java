// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

public class WebViewWrapper extends ViewWrapper<android.webkit.WebView> {
    public void setZoomEnabled(boolean enabled) {}
    public void LoadUrl(String url) {}
}
