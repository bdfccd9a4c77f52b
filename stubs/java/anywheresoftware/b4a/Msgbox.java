// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import java.lang.reflect.Method;

/** Modal message boxes: shows a dialog and runs the main thread's messages until it closes. */
public class Msgbox {
    public static boolean isDismissing;
    private static AlertDialog current;

    /** Closes the open modal dialog (its answer is CANCEL). */
    public static void dismiss(boolean onlyIfNotDismissing) {
        if (current == null || (onlyIfNotDismissing && isDismissing)) return;
        isDismissing = true;
        current.dismiss();
    }

    /** Shows the dialog built by b and returns the DialogResponse of the button that closed it. */
    public static int showModal(AlertDialog.Builder b, String positive, String cancel, String negative) {
        final int[] result = {DialogResponse.CANCEL, 0};
        DialogInterface.OnClickListener click = (d, which) -> result[0] = which;
        if (positive.length() > 0) b.setPositiveButton(positive, click);
        if (cancel.length() > 0) b.setNeutralButton(cancel, click);
        if (negative.length() > 0) b.setNegativeButton(negative, click);
        b.setOnDismissListener(d -> result[1] = 1);
        AlertDialog previous = current;
        AlertDialog d = b.create();
        current = d;
        d.show();
        try {
            MessageQueue q = Looper.getMainLooper().getQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (result[1] == 0) {
                Message m = (Message) next.invoke(q);
                if (m == null) break;
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            current = previous;
        }
        return result[0];
    }
}
