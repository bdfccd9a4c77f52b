// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width;
    public int Height;
}
