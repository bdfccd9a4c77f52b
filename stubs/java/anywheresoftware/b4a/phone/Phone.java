// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;
import anywheresoftware.b4a.BA;

public class Phone {
    public static int getSdkVersion() { return android.os.Build.VERSION.SDK_INT; }

    public static void SetScreenOrientation(BA ba, int orientation) {
        if (ba.currentActivity() != null) ba.currentActivity().setRequestedOrientation(orientation);
    }

    public static class Email {
        public anywheresoftware.b4a.objects.collections.List To = new anywheresoftware.b4a.objects.collections.List();
        public String Subject = "";
        public String Body = "";

        public Email() { To.setObject(new java.util.ArrayList<>()); }

        public Object GetIntent() {
            // Only To, Subject and Body are sent. The library's Email also carries CC, BCC and
            // attachments.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_EMAIL, To.getObject().stream().map(String::valueOf).toArray(String[]::new));
            i.putExtra(Intent.EXTRA_SUBJECT, Subject);
            i.putExtra(Intent.EXTRA_TEXT, Body);
            return i;
        }
    }

    public static class PhoneCalls {
        public static Object Call(String phoneNumber) { return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)); }
    }

    public static class PhoneIntents {
        public static Object OpenBrowser(String uri) { return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)); }
    }
}
