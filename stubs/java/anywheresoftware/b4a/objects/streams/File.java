// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects.streams;

public class File {
    public static String getDirInternal() { return null; }
    public static String getDirAssets() { return null; }
    public static boolean Exists(String dir, String fileName) { return false; }
    public static void WriteString(String dir, String fileName, String text) throws java.io.IOException {}
    public static boolean Delete(String dir, String fileName) { return false; }
}
