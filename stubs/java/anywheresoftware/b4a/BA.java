// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
    public BA(android.content.Context context, BALayout vg, BA sharedProcessBA, String notUsed, String className) { }
    public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) { }
    public static android.app.Application applicationContext;
    public static android.os.Handler handler;
    public static java.util.Locale cul;
    public static final ThreadLocal<Object> senderHolder = null;
    public HashMap<String, Method> htSubs;
    public android.app.Service service;
    public android.app.Activity activity;
    public SharedProcessBA sharedProcessBA;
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
    public void loadHtSubs(Class<?> cls) {}
    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }
    public Object raiseEvent(Object sender, String event, Object... params) { return null; }
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) { return null; }
    public Object raiseEventFromUI(Object sender, String event, Object... params) { return null; }
    public Object raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) { return null; }
    public boolean subExists(String sub) { return false; }
    public boolean runHook(String hookName, Object target, Object[] args) { return false; }
    public void setActivityPaused(boolean paused) {}
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent intent) {}
    public void setLastException(Exception e) {}
    public static void LogInfo(String msg) {}
    public static int switchObjectToInt(Object test, Object... values) { return 0; }
    public static String ObjectToString(Object o) { return null; }
    public static CharSequence ObjectToCharSequence(Object o) { return null; }
    public static double ObjectToNumber(Object o) { return 0; }
    public static char ObjectToChar(Object o) { return '\0'; }
    public static <T extends Enum<T>> T getEnumFromString(Class<T> enumClass, String name) { return null; }
    public static String __b(byte[] b, int i) { return null; }
}
