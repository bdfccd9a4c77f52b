// Stand-in for the app builder's runtime and libraries: written here from its callers.
package de.amberhome.objects.appcompat;

import android.view.Menu;

public class ACMenuWrapper {
    private final Menu menu;

    public ACMenuWrapper(Menu menu) { this.menu = menu; }
    public int Size() { return menu.size(); }
    public ACMenuItemWrapper GetItem(int index) { return new ACMenuItemWrapper(menu.getItem(index)); }
}
