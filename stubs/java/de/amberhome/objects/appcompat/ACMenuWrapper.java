// Stand-in for the app builder's runtime and libraries: written here from its callers.
package de.amberhome.objects.appcompat;

public class ACMenuWrapper {
    public int Size() { return 0; }
    public ACMenuItemWrapper GetItem(int index) { return null; }
}
