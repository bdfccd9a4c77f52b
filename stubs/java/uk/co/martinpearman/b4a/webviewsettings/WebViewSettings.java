// Stand-in for the app builder's runtime and libraries: written here from its callers.
package uk.co.martinpearman.b4a.webviewsettings;

public class WebViewSettings {
    public static void setDisplayZoomControls(android.webkit.WebView webView, boolean enabled) {
        webView.getSettings().setDisplayZoomControls(enabled);
    }
}
