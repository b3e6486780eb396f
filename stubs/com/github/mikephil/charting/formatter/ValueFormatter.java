// Stand-in for MPAndroidChart, which is not served here: turns an axis or data value into its label.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    /** Whole numbers without decimals, others with up to two. */
    public String getFormattedValue(float value) {
        if (value == Math.rint(value) && !Float.isInfinite(value)) {
            return Long.toString((long) value);
        }
        return String.valueOf(Math.round(value * 100f) / 100f);
    }
}
