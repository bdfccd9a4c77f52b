// Stand-in for the app builder's runtime and libraries: written here from its callers.
package de.amberhome.objects.appcompat;

import android.widget.Toolbar;

public class ACToolbarLightWrapper extends anywheresoftware.b4a.objects.ViewWrapper<android.view.ViewGroup> {
    public void setTitle(CharSequence title) { ((Toolbar) getObject()).setTitle(title); }
    public void setSubTitle(CharSequence subTitle) { ((Toolbar) getObject()).setSubtitle(subTitle); }
    public ACMenuWrapper getMenu() { return new ACMenuWrapper(((Toolbar) getObject()).getMenu()); }
}
