// Stand-in for MPAndroidChart, which is not served here: the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    /** The gap between slices, in pixels. */
    public float t;

    public PieDataSet(List<? extends PieEntry> values, String label) {
        super(values, label);
    }
}
