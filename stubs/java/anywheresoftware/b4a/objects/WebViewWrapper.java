// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewWrapper extends ViewWrapper<WebView> {
    @Override protected android.view.View create(android.content.Context context) {
        WebView w = new WebView(context);
        w.setWebViewClient(new WebViewClient()); // links open inside the view
        return w;
    }
    public void setZoomEnabled(boolean enabled) { getObject().getSettings().setBuiltInZoomControls(enabled); }
    /** A URL with no host is on the app's server, as httpjob takes it. */
    public void LoadUrl(String url) { getObject().loadUrl(anywheresoftware.b4a.samples.httputils2.httpjob.resolve(url)); }
}
