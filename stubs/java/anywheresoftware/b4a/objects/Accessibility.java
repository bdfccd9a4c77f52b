// Stand-in for the app builder's runtime and libraries: written here from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Accessibility {
    public static float GetUserFontScale() { return BA.applicationContext.getResources().getConfiguration().fontScale; }
}
