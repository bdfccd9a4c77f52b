// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.keywords;

public class Regex {
    public static String[] Split(String pattern, String text) { return text.split(pattern); }
}
