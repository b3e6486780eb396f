// Stand-in for MPAndroidChart, which is not served here: a bar series.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<? extends BarEntry> values, String label) {
        super(values, label);
    }
}
