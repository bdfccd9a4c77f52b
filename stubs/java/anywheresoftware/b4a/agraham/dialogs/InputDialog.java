// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {
    /** A dialog around an empty panel; its events dialog_ready(panel) and dialog_result(result) come later, with the
     *  object ShowAsync returned as their sender. */
    public static class CustomLayoutDialog {
        private int width, height;
        private AlertDialog dialog;
        private Object sender;
        private boolean done;

        public Object ShowAsync(String title, String positive, String cancel, String negative, final BA ba,
                                android.graphics.Bitmap icon, boolean cancelable) {
            final Object s = sender = new Object();
            done = false;
            final BALayout panel = new BALayout(ba.context);
            AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setCancelable(cancelable).setView(panel);
            if (icon != null) b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
            DialogInterface.OnClickListener l = (d, which) -> result(ba, s, which);
            if (positive.length() > 0) b.setPositiveButton(positive, l);
            if (cancel.length() > 0) b.setNeutralButton(cancel, l);
            if (negative.length() > 0) b.setNegativeButton(negative, l);
            b.setOnCancelListener(d -> result(ba, s, -3));
            final AlertDialog d = dialog = b.create();
            BA.handler.post(() -> {
                d.show();
                d.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xFFFFFFFF)); // no insets
                d.getWindow().setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                panel.getLayoutParams().width = width; // the panel has its size at once (no layout pass needed)
                panel.getLayoutParams().height = height;
                panel.requestLayout();
                PanelWrapper p = new PanelWrapper();
                p.setObject(panel);
                ba.raiseEvent(s, "dialog_ready", p);
            });
            return s;
        }

        private void result(final BA ba, final Object s, final int which) {
            if (s != sender || done) return;
            done = true;
            if (dialog.isShowing()) dialog.dismiss();
            BA.handler.post(() -> ba.raiseEvent(s, "dialog_result", which));
        }

        public void SetSize(int width, int height) { this.width = width; this.height = height; }

        public void CloseDialog(BA ba, int result) { if (dialog != null) result(ba, sender, result); }
    }
}
