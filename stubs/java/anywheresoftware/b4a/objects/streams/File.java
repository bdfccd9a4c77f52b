// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;

/** Files by directory and name; getDirAssets() stands for the app's assets (Common.LoadBitmap reads them). */
public class File {
    public static String getDirInternal() { return BA.applicationContext.getFilesDir().getPath(); }

    public static String getDirAssets() { return "AssetsDir"; }

    public static boolean Exists(String dir, String fileName) { return new java.io.File(dir, fileName).exists(); }

    public static void WriteString(String dir, String fileName, String text) throws java.io.IOException {
        java.nio.file.Files.write(new java.io.File(dir, fileName).toPath(), text.getBytes("UTF-8"));
    }

    public static boolean Delete(String dir, String fileName) { return new java.io.File(dir, fileName).delete(); }
}
