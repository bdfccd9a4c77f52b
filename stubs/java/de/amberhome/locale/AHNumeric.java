// Stand-in for the app builder's runtime and libraries: written here from its callers.
package de.amberhome.locale;

public class AHNumeric {
    public void InitializeNumber2(AHLocale locale) {}
    public void setMinimumFractionDigits(int digits) {}
    public String Format(double number) { return null; }
}
