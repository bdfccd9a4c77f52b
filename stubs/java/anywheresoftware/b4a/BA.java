// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.keywords.Common;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;

/** A module's runtime: its subs by name, its events, its WaitFor registrations. */
public class BA {
    public static android.app.Application applicationContext;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static java.util.Locale cul = java.util.Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** Calls waiting for a module (key: its class name) to become ready (setActivityPaused(false)). */
    public static final HashMap<String, ArrayList<Runnable>> delayed = new HashMap<>();
    /** Activities seen by activity BAs (ExitApplication finishes them). */
    public static final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();
    private static Exception lastException;
    public HashMap<String, Method> htSubs;
    public android.app.Service service;
    public android.app.Activity activity;
    public SharedProcessBA sharedProcessBA;
    public Context context;
    public String packageName;
    public String className;
    public BALayout vg;
    private BA processBA; // set for an activity BA: events go to the process BA
    private Object eventsTarget;
    private boolean paused = true;
    private final ArrayList<Object[]> waiters = new ArrayList<>(); // {event, ResumableSub, senderFilter}

    public BA(Context context, BALayout vg, BA sharedProcessBA, String notUsed, String className) {
        android.app.Application app = (android.app.Application) context.getApplicationContext();
        if (app != applicationContext) { // a new process (a new Application under the test host)
            applicationContext = app;
            handler = new Handler(Looper.getMainLooper());
            delayed.clear();
            activities.clear();
        }
        this.context = context;
        this.vg = vg;
        this.packageName = notUsed != null ? notUsed : app.getPackageName();
        this.className = className;
        Common.Density = context.getResources().getDisplayMetrics().density;
        if (sharedProcessBA == null) {
            this.sharedProcessBA = new SharedProcessBA();
        } else {
            this.processBA = sharedProcessBA;
            this.sharedProcessBA = sharedProcessBA.sharedProcessBA;
            this.htSubs = sharedProcessBA.htSubs;
            if (context instanceof Activity) {
                activity = (Activity) context;
                activities.add(new WeakReference<>(activity));
            }
        }
    }

    public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = ba.context;
        this.activity = ba.activity;
        this.vg = ba.vg;
        this.packageName = ba.packageName;
        this.sharedProcessBA = ba.sharedProcessBA;
        this.eventsTarget = eventsTarget;
        this.className = className;
        this.htSubs = htSubs;
        if (htSubs == null) loadHtSubs(eventsTarget.getClass());
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public abstract static class ResumableSub {
        protected int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        static final Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** The object whose _<id> fields a layout binds: the activity, the class instance or the service. */
    public Object getEventTarget() {
        return eventsTarget != null ? eventsTarget : activity != null ? activity : service;
    }

    /** The activity in front for this module: its own, or the one of its process BA's activity BA. */
    public Activity currentActivity() {
        if (activity != null) return activity;
        BA a = sharedProcessBA == null || sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * This stub ignores allowDuringPause and throwErrorIfMissingSub: it delivers events while
     * paused and gives null when no waiter or sub matches. B4A drops an event raised during pause
     * unless allowDuringPause is set, and raises an error for a missing sub when
     * throwErrorIfMissingSub is true.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        if (processBA != null) return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        event = event.toLowerCase(cul);
        try {
            for (Object[] w : waiters) {
                if (w[0].equals(event) && (w[2] == null || w[2] == sender || w[2].equals(sender))) {
                    waiters.remove(w);
                    senderHolder.set(sender);
                    ((ResumableSub) w[1]).resume(this, params);
                    return null;
                }
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            if (m == null) return null;
            senderHolder.set(sender);
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new RuntimeException(c);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Object raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
        return null;
    }

    public Object raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
        return raiseEventFromUI(sender, event, params);
    }

    /** Common.WaitFor: resume rs (once) when event is raised (by senderFilter, when not null). */
    public void addWaiter(String event, ResumableSub rs, Object senderFilter) {
        if (processBA != null) processBA.addWaiter(event, rs, senderFilter);
        else waiters.add(new Object[] {event.toLowerCase(cul), rs, senderFilter});
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public boolean runHook(String hookName, Object target, Object[] args) { return false; }

    public boolean isActivityPaused() { return paused; }

    /** false: the module is ready; the calls that CallSubDelayed queued for it run next. */
    public void setActivityPaused(boolean paused) {
        this.paused = paused;
        ArrayList<Runnable> q = paused ? null : delayed.remove(className);
        if (q != null) for (Runnable r : q) handler.post(r);
    }

    /**
     * Empty in this stub, so an activity result reaches no callback; B4A passes it on to the
     * listener registered when the activity was started for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent intent) {}

    public void setLastException(Exception e) { lastException = e; }

    public static Exception getLastException() { return lastException; }

    public static void LogInfo(String msg) { android.util.Log.i("app", msg); }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test == null ? v == null
                    : test instanceof Number && v instanceof Number ? ((Number) test).doubleValue() == ((Number) v).doubleValue()
                    : test instanceof CharSequence && v instanceof CharSequence ? test.toString().equals(v.toString())
                    : test.equals(v)) return i;
        }
        return -1;
    }

    public static String ObjectToString(Object o) { return String.valueOf(o); }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character) return (Character) o;
        if (o instanceof Number) return (char) ((Number) o).intValue();
        return String.valueOf(o).charAt(0);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> enumClass, String name) {
        return Enum.valueOf(enumClass, name);
    }

    /** A hidden string of the builder: the bytes as they stand (no decoding). */
    public static String __b(byte[] b, int i) { return new String(b); }
}
