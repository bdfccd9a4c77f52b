// Stand-in for the app builder's runtime and libraries: written here from its callers.
package de.amberhome.locale;

import java.util.Locale;

public class AHLocale {
    public Locale myLocale; // main reads this field by name

    public void InitializeUS() { myLocale = Locale.US; }
}
