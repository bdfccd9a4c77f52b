// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** The language's keywords. */
public class Common {
    public static float Density = 1;
    public static final boolean False = false;
    public static Object Null = null;
    public static Colors Colors = new Colors();
    public static Gravity Gravity = new Gravity();
    public static File File = new File();
    private static ProgressDialog progress;

    public static void Log(String message) { BA.LogInfo(message); }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** Modal: returns the DialogResponse of the button pressed (CANCEL when closed otherwise). */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, android.graphics.Bitmap icon, BA ba) {
        AlertDialog.Builder b = new AlertDialog.Builder(context(ba)).setMessage(message).setTitle(title);
        if (icon != null) b.setIcon(new android.graphics.drawable.BitmapDrawable(context(ba).getResources(), icon));
        return Msgbox.showModal(b, positive, cancel, negative);
    }

    public static int DipToCurrent(int length) { return Math.round(length * Density); }

    public static int PerXToCurrent(float percentage, BA ba) { return (int) (percentage / 100 * size(ba, true)); }

    public static int PerYToCurrent(float percentage, BA ba) { return (int) (percentage / 100 * size(ba, false)); }

    // the size of the activity's layout, else of the display
    private static int size(BA ba, boolean width) {
        BA a = ba.vg != null || ba.sharedProcessBA.activityBA == null ? ba : ba.sharedProcessBA.activityBA.get();
        int v = a == null || a.vg == null ? 0 : width ? a.vg.getWidth() : a.vg.getHeight();
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return v > 0 ? v : width ? dm.widthPixels : dm.heightPixels;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) {
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        try {
            w.setObject(dir.equals(File.getDirAssets())
                    ? BitmapFactory.decodeStream(BA.applicationContext.getAssets().open(fileName))
                    : BitmapFactory.decodeFile(new java.io.File(dir, fileName).getPath()));
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        return w;
    }

    /** activity: an Intent (or IntentWrapper), a module class or a module name. */
    public static void StartActivity(BA mine, Object activity) {
        Context ctx = context(mine);
        Intent i = activity instanceof Intent ? (Intent) activity
                : activity instanceof IntentWrapper ? ((IntentWrapper) activity).getObject()
                : new Intent(ctx, module(mine, activity));
        if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    private static Context context(BA ba) {
        Activity a = ba.currentActivity();
        return a != null ? a : ba.context;
    }

    private static Class<?> module(BA ba, Object component) {
        if (component instanceof Class) return (Class<?>) component;
        try {
            return Class.forName(ba.packageName + "." + component.toString().toLowerCase(BA.cul));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static Object LastException(BA ba) { return BA.getLastException(); }

    public static void CallSubDelayed(BA mine, Object component, String sub) {
        CallSubDelayed(mine, component, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA mine, Object component, String sub, Object argument) {
        CallSubDelayed(mine, component, sub, new Object[] {argument});
    }

    // Later, on the main thread: raises the sub on the module's processBA when it is ready; else
    // starts the module and queues the call until its BA does setActivityPaused(false).
    private static void CallSubDelayed(final BA mine, final Object component, final String sub, final Object[] args) {
        BA.handler.post(new Runnable() {
            public void run() {
                Class<?> c = module(mine, component);
                BA target;
                try {
                    target = (BA) c.getField("processBA").get(null);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                if (target != null && !target.isActivityPaused()) {
                    target.raiseEvent(null, sub.toLowerCase(BA.cul), args);
                    return;
                }
                ArrayList<Runnable> q = BA.delayed.get(c.getName());
                if (q == null) {
                    BA.delayed.put(c.getName(), q = new ArrayList<>());
                    if (android.app.Service.class.isAssignableFrom(c)) mine.context.startService(new Intent(mine.context, c));
                    else StartActivity(mine, c);
                }
                q.add(this);
            }
        });
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progress = new ProgressDialog(context(ba));
        progress.setMessage(text);
        progress.setCancelable(cancelable);
        progress.show();
    }

    public static void ProgressDialogHide() {
        if (progress != null) progress.dismiss();
        progress = null;
    }

    /** Finishes the app's activities; the process goes on. */
    public static void ExitApplication() {
        // Unlike the library's ExitApplication, which also ends the process, this only finishes
        // the activities held in BA.activities.
        for (WeakReference<Activity> r : BA.activities) {
            Activity a = r.get();
            if (a != null && !a.isFinishing()) a.finish();
        }
        BA.activities.clear();
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(java.util.Locale.US);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setMinimumFractionDigits(minimumFractions);
        f.setGroupingUsed(groupingUsed);
        return f.format(number);
    }

    /**
     * Only Width and Height are filled here, unlike the library's version, whose LayoutValues also
     * reports the scale.
     */
    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues v = new LayoutValues();
        v.Width = dm.widthPixels;
        v.Height = dm.heightPixels;
        return v;
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.addWaiter(event, rs, senderFilter);
    }

    /**
     * The format argument is ignored in this stub, so each value is turned into text as it is. The
     * library's smart string formatter applies formats such as number or date ones.
     */
    public static String SmartStringFormatter(String format, Object value) { return BA.ObjectToString(value); }
}
