// Stand-in for the app builder's runtime and libraries: written here from its callers.
package de.amberhome.objects.appcompat;

public class ACMenuItemWrapper {
    public CharSequence getTitle() { return null; }
    public void setVisible(boolean visible) {}
}
