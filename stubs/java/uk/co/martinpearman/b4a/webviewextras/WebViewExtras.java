// Stand-in for the app builder's runtime and libraries: written here from its callers.
package uk.co.martinpearman.b4a.webviewextras;

public class WebViewExtras {
    public static void clearCache(android.webkit.WebView webView, boolean includeDiskFiles) { webView.clearCache(includeDiskFiles); }
}
