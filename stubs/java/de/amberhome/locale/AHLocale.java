// Stand-in for the app builder's runtime and libraries: written here from its callers.
package de.amberhome.locale;

public class AHLocale {
    public void InitializeUS() {}
}
