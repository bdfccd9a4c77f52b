// Stand-in for the app builder's runtime and libraries: written here from its callers.
package de.amberhome.objects.appcompat;

import android.app.ActionBar;
import anywheresoftware.b4a.BA;

/** The activity's action bar (the layout's actionbar Toolbar). */
public class ACActionBar {
    private ActionBar bar;

    public void Initialize(BA ba) { bar = ba.activity.getActionBar(); }
    public void setShowUpIndicator(boolean show) { bar.setDisplayHomeAsUpEnabled(show); }
    public void setUpIndicatorDrawable(android.graphics.drawable.Drawable drawable) { bar.setHomeAsUpIndicator(drawable); }
    public void setElevation(float elevation) { bar.setElevation(elevation); }
}
