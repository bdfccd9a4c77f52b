// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.keywords;

public class B4AApplication {
    public static String getLabelName() { return null; }
    public static String getVersionName() { return null; }
}
