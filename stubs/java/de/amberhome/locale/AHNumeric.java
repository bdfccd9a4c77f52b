// Stand-in for the app builder's runtime and libraries: written here from its callers.
package de.amberhome.locale;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class AHNumeric {
    public DecimalFormat mNumberFormat; // main reads this field by name and sets its symbols

    public void InitializeNumber2(AHLocale locale) {
        mNumberFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale.myLocale);
    }

    public void setMinimumFractionDigits(int digits) { mNumberFormat.setMinimumFractionDigits(digits); }

    public String Format(double number) { return mNumberFormat.format(number); }
}
