// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public ServiceHelper(android.app.Service service) { }
    public static void init() {}
    public static class StarterHelper {
        public static void startServiceFromReceiver(android.content.Context context, android.content.Intent intent, boolean foreground, Class<?> baClass) {}
        public static boolean startFromServiceCreate(BA processBA, boolean isStarter) { return false; }
        public static boolean onStartCommand(BA processBA, Runnable handleStart) { return false; }
        public static void addWaitForLayout(Runnable r) {}
        public static void removeWaitForLayout() {}
        public static IntentWrapper handleStartIntent(android.content.Intent intent, ServiceHelper service, BA processBA) { return null; }
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean isStarter) { return false; }
    }
}
