// Stand-in for the app builder's runtime and libraries: written here from its callers.
package uk.co.martinpearman.b4a.text.method;

public class LinkMovementMethod {
    public static android.text.method.MovementMethod GetInstance() { return android.text.method.LinkMovementMethod.getInstance(); }
}
