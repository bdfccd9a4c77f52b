// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.BA;

public class Phone {
    public static int getSdkVersion() { return 0; }
    public static void SetScreenOrientation(BA ba, int orientation) {}
    public static class Email {
        public anywheresoftware.b4a.objects.collections.List To;
        public String Subject;
        public String Body;
        public Object GetIntent() { return null; }
    }
    public static class PhoneCalls {
        public static Object Call(String phoneNumber) { return null; }
    }
    public static class PhoneIntents {
        public static Object OpenBrowser(String uri) { return null; }
    }
}
