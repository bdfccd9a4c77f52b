// Stand-in for the app builder's runtime and libraries: written here from its callers.
package de.amberhome.objects.appcompat;

import anywheresoftware.b4a.BA;

public class ACActionBar {
    public void Initialize(BA ba) {}
    public void setShowUpIndicator(boolean show) {}
    public void setUpIndicatorDrawable(android.graphics.drawable.Drawable drawable) {}
    public void setElevation(float elevation) {}
}
