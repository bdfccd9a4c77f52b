// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.object;

public class XmlLayoutBuilder {
    public Object GetDrawable(String name) { return null; }
}
