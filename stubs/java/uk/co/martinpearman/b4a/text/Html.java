// Stand-in for the app builder's runtime and libraries: written here from its callers.
package uk.co.martinpearman.b4a.text;

public class Html {
    public static CharSequence FromHtml(String source) { return null; }
}
