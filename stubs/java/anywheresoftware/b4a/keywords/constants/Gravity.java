// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int FILL = 119;
    public static final int CENTER_VERTICAL = 16;
    public static final int LEFT = 3;
}
