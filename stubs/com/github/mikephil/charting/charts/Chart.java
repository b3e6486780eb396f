// Stand-in for MPAndroidChart, which is not served here: what every chart has. Charts draw plainly with Canvas
// the data they are given, with no animation, zoom or scroll; a tap selects the nearest value,
// tells the listener and shows the marker over it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    protected final XAxis xAxis = new XAxis();
    private OnChartValueSelectedListener selectionListener;
    private MarkerView marker;
    private boolean touchEnabled = true;
    private float extraTopOffset, extraLeftOffset, extraRightOffset, extraBottomOffset;
    protected Highlight highlighted;
    protected Entry highlightedEntry;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        highlightedEntry = null;
        notifyDataSetChanged();
        invalidate();
    }

    /** Works the bounds out again after the data changed. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Extra room around the chart, in density-independent pixels. */
    public float getExtraTopOffset() {
        return extraTopOffset;
    }

    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
    }

    public float getExtraLeftOffset() {
        return extraLeftOffset;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    /** Charts are drawn at once; the animation is skipped. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    protected boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    /** The value under a tap, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    /** The entry a highlight points at, or null. */
    protected abstract Entry entryFor(Highlight highlight);

    /** Where on the view the marker of an entry goes. */
    protected abstract float[] markerPosition(Highlight highlight, Entry entry);

    protected abstract void drawChart(Canvas canvas);

    protected float dp(float value) {
        return Utils.c(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            return;
        }
        drawChart(canvas);
        if (marker != null && highlighted != null && highlightedEntry != null) {
            marker.refreshContent(highlightedEntry, highlighted);
            float[] at = markerPosition(highlighted, highlightedEntry);
            marker.draw(canvas, at[0], at[1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight tapped = highlightAt(event.getX(), event.getY());
            Entry entry = tapped == null ? null : entryFor(tapped);
            boolean same = entry != null && entry == highlightedEntry;
            highlighted = entry == null || same ? null : tapped;
            highlightedEntry = highlighted == null ? null : entry;
            if (selectionListener != null) {
                if (highlighted == null) {
                    selectionListener.onNothingSelected();
                } else {
                    selectionListener.onValueSelected(highlightedEntry, highlighted);
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
