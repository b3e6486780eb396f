// Stand-in for MPAndroidChart, which is not served here: a bar chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Widens the x range so the outer bars are shown whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected float[] xRange() {
        float half = fitBars ? data.getBarWidth() / 2f : 0f;
        return new float[] {data.getXMin() - half, data.getXMax() + half};
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float half = data.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : data.i) {
            int index = 0;
            for (BarEntry e : set.getValues()) {
                if (e == null) {
                    continue;
                }
                paint.setColor(set.getColor(index++));
                float top = toPixelY(Math.max(e.getY(), 0f));
                float bottom = toPixelY(Math.min(e.getY(), 0f));
                canvas.drawRect(toPixelX(e.getX() - half), top, toPixelX(e.getX() + half), bottom, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(getAxisLeft().getValueFormatter().getFormattedValue(e.getY()),
                            toPixelX(e.getX()), top - dp(4), paint);
                    paint.setTextAlign(Paint.Align.LEFT);
                }
            }
        }
    }
}
