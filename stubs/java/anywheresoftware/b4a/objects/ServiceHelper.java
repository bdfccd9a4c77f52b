// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Service start-up helpers. There is no starter service to wait for, so everything starts at once. */
public class ServiceHelper {
    public ServiceHelper(android.app.Service service) { }

    public static void init() {}

    public static class StarterHelper {
        public static void startServiceFromReceiver(android.content.Context context, android.content.Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }

        public static boolean startFromServiceCreate(BA processBA, boolean isStarter) { return true; }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {}

        public static void removeWaitForLayout() {}

        public static IntentWrapper handleStartIntent(android.content.Intent intent, ServiceHelper service, BA processBA) {
            IntentWrapper w = new IntentWrapper();
            w.setObject(intent);
            return w;
        }

        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean isStarter) { return true; }
    }
}
