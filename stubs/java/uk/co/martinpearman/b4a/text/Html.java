// Stand-in for the app builder's runtime and libraries: written here from its callers.
package uk.co.martinpearman.b4a.text;

public class Html {
    public static CharSequence FromHtml(String source) { return android.text.Html.fromHtml(source, android.text.Html.FROM_HTML_MODE_LEGACY); }
}
