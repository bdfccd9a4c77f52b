// Stand-in for the app builder's runtime and libraries: written here from its callers.
package de.amberhome.objects.appcompat;

public class ACToolbarLightWrapper extends anywheresoftware.b4a.objects.ViewWrapper<android.view.ViewGroup> {
    public void setTitle(CharSequence title) {}
    public void setSubTitle(CharSequence subTitle) {}
    public ACMenuWrapper getMenu() { return null; }
}
