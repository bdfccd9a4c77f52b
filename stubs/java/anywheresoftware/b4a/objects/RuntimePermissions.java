// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    /** Raises activity_permissionresult(permission, true) later when granted; else asks the activity in front. */
    public void CheckAndRequest(final BA ba, final String permission) {
        if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            BA.handler.post(() -> ba.raiseEvent(null, "activity_permissionresult", permission, true));
        } else if (ba.currentActivity() != null) {
            ba.currentActivity().requestPermissions(new String[] {permission}, 1);
        }
    }
}
