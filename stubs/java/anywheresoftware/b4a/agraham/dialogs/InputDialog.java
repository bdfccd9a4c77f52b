// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.agraham.dialogs;

import anywheresoftware.b4a.BA;

public class InputDialog {
    public static class CustomLayoutDialog {
        public Object ShowAsync(String title, String positive, String cancel, String negative, BA ba, android.graphics.Bitmap icon, boolean cancelable) { return null; }
        public void SetSize(int width, int height) {}
        public void CloseDialog(BA ba, int result) {}
    }
}
