// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static float Density;
    public static final boolean False = false;
    public static Object Null;
    public static Colors Colors;
    public static Gravity Gravity;
    public static File File;
    public static void Log(String message) {}
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {}
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, android.graphics.Bitmap icon, BA ba) { return 0; }
    public static int DipToCurrent(int length) { return 0; }
    public static int PerXToCurrent(float percentage, BA ba) { return 0; }
    public static int PerYToCurrent(float percentage, BA ba) { return 0; }
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) { return null; }
    public static void StartActivity(BA mine, Object activity) {}
    public static Object LastException(BA ba) { return null; }
    public static void CallSubDelayed(BA mine, Object component, String sub) {}
    public static void CallSubDelayed2(BA mine, Object component, String sub, Object argument) {}
    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {}
    public static void ProgressDialogHide() {}
    public static void ExitApplication() {}
    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) { return null; }
    public static LayoutValues GetDeviceLayoutValues(BA ba) { return null; }
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {}
    public static String SmartStringFormatter(String format, Object value) { return null; }
}
