// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = android.graphics.Color.BLACK;
    public static final int White = android.graphics.Color.WHITE;
    public static final int Red = android.graphics.Color.RED;

    public static int RGB(int r, int g, int b) { return android.graphics.Color.rgb(r, g, b); }
}
