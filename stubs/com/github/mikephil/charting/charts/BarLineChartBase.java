// Stand-in for MPAndroidChart, which is not served here: what line and bar charts share: the axes, the grid
// and the mapping of values to pixels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    private static final int LABEL_COUNT = 6;

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground = true;
    private boolean pinchZoom, doubleTapToZoom = true, dragEnabled = true, scaleEnabled = true;
    private float[] viewPortOffsets;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Where values are drawn, and the value ranges it spans; set on each draw. */
    protected final RectF content = new RectF();
    protected float minX, maxX, minY, maxY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Zoom, drag and scroll are not offered; these settings are only kept. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Fixed room around the values, in pixels, in place of room worked out from the labels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[] {left, top, right, bottom};
        invalidate();
    }

    /** The whole x range is always shown, so there is nothing to move to. */
    public void moveViewToX(float xValue) {
    }

    /** The x range the values span; bar charts widen it by half a bar on each side. */
    protected float[] xRange() {
        return new float[] {data.getXMin(), data.getXMax()};
    }

    protected float toPixelX(float x) {
        return content.left + (x - minX) / (maxX - minX) * content.width();
    }

    protected float toPixelY(float y) {
        return content.bottom - (y - minY) / (maxY - minY) * content.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        XAxis xAxis = getXAxis();
        float[] xr = xRange();
        minX = xr[0];
        maxX = xr[1] > xr[0] ? xr[1] : xr[0] + 1f;
        minY = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
        maxY = Math.max(data.getYMax(), minY);
        maxY += maxY > minY ? (maxY - minY) * 0.1f : 1f;

        float[] yTicks = ticks(axisLeft, minY, maxY);
        float[] xTicks = ticks(xAxis, minX, maxX);
        paint.setTextSize(dp(axisLeft.getTextSize()));
        float leftLabelWidth = 0f;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            for (float tick : yTicks) {
                leftLabelWidth = Math.max(leftLabelWidth, paint.measureText(axisLeft.getValueFormatter().getFormattedValue(tick)));
            }
            leftLabelWidth += axisLeft.getXOffset();
        }
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()
                ? paint.getFontSpacing() * (xAxis.getLabelRotationAngle() == 0f ? 1f : 2f) + xAxis.getYOffset() : 0f;
        boolean labelsAtBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (viewPortOffsets != null) {
            content.set(viewPortOffsets[0], viewPortOffsets[1],
                    getWidth() - viewPortOffsets[2], getHeight() - viewPortOffsets[3]);
        } else {
            content.set(
                    getPaddingLeft() + dp(getExtraLeftOffset()) + leftLabelWidth,
                    getPaddingTop() + dp(getExtraTopOffset()) + (labelsAtBottom ? dp(8) : xLabelHeight),
                    getWidth() - getPaddingRight() - dp(getExtraRightOffset()) - dp(8),
                    getHeight() - getPaddingBottom() - dp(getExtraBottomOffset()) - (labelsAtBottom ? xLabelHeight : 0f));
        }
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            paint.setColor(axisLeft.getGridColor());
            paint.setStrokeWidth(axisLeft.getGridLineWidth());
            for (float tick : yTicks) {
                canvas.drawLine(content.left, toPixelY(tick), content.right, toPixelY(tick), paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(xAxis.getGridColor());
            paint.setStrokeWidth(xAxis.getGridLineWidth());
            for (float tick : xTicks) {
                canvas.drawLine(toPixelX(tick), content.top, toPixelX(tick), content.bottom, paint);
            }
        }
        paint.setStrokeWidth(dp(1));
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            float y = labelsAtBottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            paint.setTextSize(dp(axisLeft.getTextSize()));
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            for (float tick : yTicks) {
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(tick),
                        content.left - axisLeft.getXOffset(), toPixelY(tick) + paint.getTextSize() / 3f, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(xAxis.getLabelRotationAngle() == 0f ? Paint.Align.CENTER : Paint.Align.RIGHT);
            float y = labelsAtBottom ? content.bottom + xAxis.getYOffset() + paint.getTextSize() : content.top - xAxis.getYOffset();
            for (float tick : xTicks) {
                float x = toPixelX(tick);
                int save = canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(tick), x, y, paint);
                canvas.restoreToCount(save);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);

        int save = canvas.save();
        canvas.clipRect(content.left - dp(6), content.top - dp(6), content.right + dp(6), content.bottom);
        drawValues(canvas);
        canvas.restoreToCount(save);
    }

    /** Draws the series inside the content area. */
    protected abstract void drawValues(Canvas canvas);

    /** Evenly spaced label values from min to max, on the axis's granularity when it has one. */
    private static float[] ticks(AxisBase axis, float min, float max) {
        double step = (max - min) / LABEL_COUNT;
        if (axis.isGranularityEnabled() && axis.getGranularity() > 0) {
            double granularity = axis.getGranularity();
            step = Math.max(granularity, Math.ceil(step / granularity) * granularity);
        } else if (step > 0) {
            double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
            double normal = step / magnitude;
            step = (normal <= 1 ? 1 : normal <= 2 ? 2 : normal <= 5 ? 5 : 10) * magnitude;
        }
        if (!(step > 0)) {
            return new float[] {min};
        }
        double first = Math.ceil(min / step) * step;
        int count = Math.max(0, (int) Math.floor((max - first) / step + 1e-6) + 1);
        float[] ticks = new float[count];
        for (int i = 0; i < count; i++) {
            ticks[i] = (float) (first + i * step);
        }
        return ticks;
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int set = 0; set < data.getDataSetCount(); set++) {
            DataSet<? extends Entry> dataSet = data.getDataSetByIndex(set);
            if (!dataSet.isHighlightEnabled()) {
                continue;
            }
            for (Entry e : dataSet.getValues()) {
                if (e == null) {
                    continue;
                }
                float distance = Math.abs(toPixelX(e.getX()) - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), set);
                }
            }
        }
        return bestDistance <= dp(40) ? best : null;
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        DataSet<? extends Entry> dataSet = data.getDataSetByIndex(highlight.getDataSetIndex());
        if (dataSet == null) {
            return null;
        }
        for (Entry e : dataSet.getValues()) {
            if (e != null && e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                return e;
            }
        }
        return null;
    }

    @Override
    protected float[] markerPosition(Highlight highlight, Entry entry) {
        return new float[] {toPixelX(entry.getX()), toPixelY(entry.getY())};
    }
}
