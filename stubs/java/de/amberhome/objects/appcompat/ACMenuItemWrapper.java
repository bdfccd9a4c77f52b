// Stand-in for the app builder's runtime and libraries: written here from its callers.
package de.amberhome.objects.appcompat;

import android.view.MenuItem;

public class ACMenuItemWrapper {
    private final MenuItem item;

    public ACMenuItemWrapper(MenuItem item) { this.item = item; }
    public CharSequence getTitle() { return item.getTitle(); }
    public void setVisible(boolean visible) { item.setVisible(visible); }
}
