// Stand-in for MPAndroidChart, which is not served here: a pie chart, drawn as a ring when its hole is on,
// with text in the centre.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private Typeface centerTextTypeface;
    private float holeRadius = 50f;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private boolean drawHole = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
        invalidate();
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
        invalidate();
    }

    /** The hole's radius, in percent of the pie's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public int getHoleColor() {
        return holeColor;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public int getTransparentCircleColor() {
        return transparentCircleColor;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public int getTransparentCircleAlpha() {
        return transparentCircleAlpha;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Would spin the pie in over the given time; it is drawn at once instead. */
    public void f(int durationMillis) {
        invalidate();
    }

    /** Clears the selected slice. */
    public void n() {
        highlighted = null;
        highlightedEntry = null;
        invalidate();
    }

    private PieDataSet dataSet() {
        return data.getDataSetByIndex(0);
    }

    private float total() {
        float total = 0f;
        for (PieEntry e : dataSet().getValues()) {
            if (e != null) {
                total += Math.abs(e.getValue());
            }
        }
        return total;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f - dp(4);
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        if (radius <= 0) {
            return;
        }
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        PieDataSet set = dataSet();
        float total = total();
        float angle = 270f;
        paint.setStyle(Paint.Style.FILL);
        int index = 0;
        for (PieEntry e : set.getValues()) {
            int colorIndex = index++;
            if (e == null || total <= 0f) {
                continue;
            }
            float sweep = Math.abs(e.getValue()) / total * 360f;
            paint.setColor(set.getColor(colorIndex));
            canvas.drawArc(circle, angle, sweep, true, paint);
            if (set.t > 0f && sweep < 360f) {
                paint.setColor(drawHole ? holeColor : Color.WHITE);
                paint.setStrokeWidth(set.t);
                double radians = Math.toRadians(angle);
                canvas.drawLine(cx, cy, cx + (float) Math.cos(radians) * radius, cy + (float) Math.sin(radians) * radius, paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            float hole = radius * holeRadius / 100f;
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, Math.min(radius, hole + radius * 0.05f), paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, hole, paint);
        }
        if (centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTypeface(centerTextTypeface);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText, 0, centerText.length(), cx, cy + paint.getTextSize() / 3f, paint);
            paint.setTypeface(null);
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        double distance = Math.hypot(dx, dy);
        float total = total();
        if (distance > circle.width() / 2f || (drawHole && distance < circle.width() / 2f * holeRadius / 100f) || total <= 0f) {
            return null;
        }
        double tapped = (Math.toDegrees(Math.atan2(dy, dx)) - 270 + 720) % 360;
        double start = 0;
        int index = 0;
        for (PieEntry e : dataSet().getValues()) {
            if (e != null) {
                double sweep = Math.abs(e.getValue()) / total * 360;
                if (tapped >= start && tapped < start + sweep) {
                    return new Highlight(index, e.getValue(), 0);
                }
                start += sweep;
            }
            index++;
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        int index = (int) highlight.getX();
        PieDataSet set = dataSet();
        return index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected float[] markerPosition(Highlight highlight, Entry entry) {
        return new float[] {circle.centerX(), circle.centerY()};
    }
}
