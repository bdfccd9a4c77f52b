// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;
    public static void dismiss(boolean onlyIfNotDismissing) {}
}
