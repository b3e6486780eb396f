// Stand-in for MPAndroidChart, which is not served here: the series a chart draws.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    /** The series. */
    public final List<T> i;

    protected ChartData(List<T> dataSets) {
        i = new ArrayList<>(dataSets);
    }

    public int getDataSetCount() {
        return i.size();
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < i.size() ? i.get(index) : null;
    }

    public void notifyDataChanged() {
        for (T set : i) {
            set.notifyDataSetChanged();
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : i) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : i) {
            min = Math.min(min, set.getXMin());
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : i) {
            max = Math.max(max, set.getXMax());
        }
        return max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T set : i) {
            min = Math.min(min, set.getYMin());
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : i) {
            max = Math.max(max, set.getYMax());
        }
        return max;
    }
}
