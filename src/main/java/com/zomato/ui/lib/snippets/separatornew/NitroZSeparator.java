/*
 * Measures and draws a thin separator chosen by an integer type. onMeasure sizes the view from
 * dimension resources and, for most horizontal types, adds the start and end indents once to the
 * layout margins; onDraw then fills those bounds with a line, a row or column of dots, dashes or a
 * notch path. Type, indent flags and color come from styled attributes or the setters. A gradient
 * with at least two colors is cached as a shader on the shared paint and supplies the colors
 * there; the chevron type draws with its own paint and ignores both.
 */
package com.zomato.ui.lib.snippets.separatornew;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.application.services.partner.R;
import com.zomato.sushilib.utils.theme.ThemeUtils;
import com.zomato.ui.atomiclib.init.AtomicLibUtils;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.lib.IndicatorStyleable;

/**
 * Separator view that draws one of several separator styles (straight, dotted, dashed,
 * vertical, pink or double chevron) and applies the indentation set in xml.
 * The default type is the horizontal line (type 0).
 */
public class NitroZSeparator extends View
{
    // Intentation details
    public boolean  startIndented, endIndented, bothSideIndented;

    // Separator type flag
    public int separatorType = 0;
    /**
     * Set once addHorizontalMargins has added the indents. Each such call also requests a new
     * layout, so this flag stops the margins from growing on every measure pass. It is never
     * reset, so indents changed later are not reapplied.
     */
    public boolean marginsApplied = false;

    // Paint object , colors and padding details
    public final Paint paint = new Paint();
    /**
     * Field initializers run after super(context), so getContext() is ready here. For example, if
     * 1.5dp rounds to 3 px, dotSize and dotSpacing are 3 and dotPeriod is 6, which is both a dot's
     * diameter and a dash's length.
     */
    public final int dotSize = Math.round(ViewUtils2.dpToPxRounded(getContext(), 1.5f));
    public LinearGradient gradient;
    public final int dotSpacing = dotSize;
    public final int dotPeriod = 2*dotSpacing;

    // Colors
    public int separatorColor ;
    public int[] gradientColors;

    public NitroZSeparator(Context context, AttributeSet attrs)
    {
        super(context,attrs);
        // Attributes are read by index from IndicatorStyleable.styleableButton: 3 is the type, 0
        // to 2 are the start, end and both-side indents, and 4 is the color, which defaults to the
        // theme separator color. recycle sits in finally so the array is released even if a read
        // throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs , IndicatorStyleable.styleableButton);

        try
        {
            // Get attributes
            separatorType     = typedArray.getInt(3 , 0);
            startIndented     = typedArray.getBoolean(0 , false);
            endIndented       = typedArray.getBoolean(1 , false);
            bothSideIndented  = typedArray.getBoolean(2 , false);
            separatorColor    = typedArray.getColor(4 , ThemeUtils.getThemeColor(context, R.color.z_color_separator));
        }
        finally
        {
            typedArray.recycle();
        }
    }

    /**
     * Neither code-only constructor reads attributes, so the indents stay false and separatorColor
     * stays 0, a fully transparent color, until setSeparatorColor is called.
     */
    public NitroZSeparator(Context context, int separatorType)
    {
        super(context);
        this.separatorType = separatorType;
    }

    public NitroZSeparator(Context context)
    {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cached gradient spans the old width and height, so it is dropped here and rebuilt at
        // the new size by the next onDraw.
        gradient = null;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        int height = getHeight() ;
        int width = getWidth() ;
        // LinearGradient needs at least two colors; with fewer, the shader is cleared so an
        // earlier gradient does not linger on the reused paint.
        if (gradientColors != null && gradientColors.length > 1) {
            if (gradient == null) {
                // Built from the current size and reused. A size change or setSeparatorGradient
                // clears it. MIRROR reflects the colors past the bounds.
                gradient = new LinearGradient(0, 0, getWidth(), getHeight(), gradientColors, null, Shader.TileMode.MIRROR);
            }
            paint.setShader(gradient);
        }else {
            paint.setShader(null);
        }
        switch(separatorType)
        {
            // Dashed horizontal separator with wider gaps.
            // desDotsCount gives the number of dashes that fit in the width.
            case 10 :

                paint.setColor(separatorColor);

                paint.setStrokeWidth(getHeight());

                // With dotSpacing 3, dotPeriod 6 and a width of 100, (6 + 100) / 12 gives 8 dashes
                // of 6 px with 6 px gaps. They take 8*6 + 7*6 = 90 px, leaving 10, so the first
                // dash starts at 5.
                int desDotsCount = (2 * dotSpacing + width) / (2 * dotSpacing + dotPeriod);

                int startOfFirstDottedLine = (width - desDotsCount * (dotPeriod) - (desDotsCount - 1) * (2 * dotSpacing)) / 2;

                // Steps 12 px per dash; the bound 100 - 5 - 3 = 92 admits starts 5, 17 ... 89,
                // exactly the 8 counted, and the last dash ends at 95.
                for (int startX = startOfFirstDottedLine; startX <= width - startOfFirstDottedLine - dotPeriod/2; startX = startX + dotSpacing * 2 + dotSize + dotSize) {
                    canvas.drawLine(startX, getHeight() / 2, startX + dotPeriod, getHeight() / 2, paint);
                }
                break;

            // Straight horizontal line.
            case 0:
            case 5:
                paint.setColor(separatorColor);
                // The stroke is as thick as the view and centered on its middle row, so the line
                // fills the whole height; the dash types size their dashes the same way.
                paint.setStrokeWidth(getHeight());
                canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
                break;

            // Row of dots across the width.
            case 1:

                paint.setColor(separatorColor);

                // For a width of 100 with dotSpacing 3 and dotPeriod 6, (100 + 3) / 9 = 11 dots
                // taking 66 + 30 = 96 px, which leaves 2 px on each side.
                int rowDots = (width + dotSpacing) / (dotPeriod + dotSpacing);
                int startOfRowDots = (width - dotPeriod * rowDots - (rowDots - 1) * dotSpacing) / 2;

                // The loop walks circle centers, so it starts one radius in; in the example above
                // the centers run 5, 14 ... 95, eleven dots of radius dotSize.
                for (int startX = startOfRowDots + dotSize; startX <= width - startOfRowDots - dotSize; startX = startX + dotSize + dotSpacing + dotSize) {
                    canvas.drawCircle(startX, getMeasuredHeight() / 2, dotSize, paint);
                }
                break;

            case 2:
                // This type ignores separatorColor and takes the theme pink color.
                paint.setColor(ThemeUtils.getThemeColor(getContext(), R.color.color_pink_separator));
                paint.setStrokeWidth(getHeight());
                canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
                break;

            // Column of dots down the height.
            case 3:

                paint.setColor(separatorColor);

                int totDots = (height + dotSpacing) / (dotSpacing + dotPeriod);
                int spaceLeftOver = (height - totDots * (dotPeriod) - (totDots - 1) * (dotSpacing));
                int startofDots = spaceLeftOver / 2;

                for (int startY = startofDots + dotSize; startY <= height - startofDots - dotSize; startY = startY + dotSize + dotSpacing + dotSize) {
                    canvas.drawCircle(getMeasuredWidth() / 2, startY, dotSize, paint);
                }
                break;

            // Straight vertical line.
            case 6 :

                paint.setColor(separatorColor);
                paint.setStrokeWidth(getWidth());
                canvas.drawLine(getWidth()/2, 0, getWidth()/2, getHeight(), paint);
                break;

            // Dashed horizontal separator.
            case 4:
                paint.setColor(separatorColor);

                paint.setStrokeWidth(getHeight());

                // Uses the same count and centering as the dot row, but each slot draws a dash
                // dotPeriod long from its start: a width of 100 gives 11 dashes of 6 px with 3 px
                // gaps, running from 2 to 98.
                int desContinuousDotsCount = (width + dotSpacing) / (dotPeriod + dotSpacing);

                int startOfFirstContinuousDottedLine = (width - desContinuousDotsCount * (dotPeriod) - (desContinuousDotsCount - 1) * dotSpacing) / 2;

                for (int stX = startOfFirstContinuousDottedLine; stX <= width - startOfFirstContinuousDottedLine - dotSize; stX = stX + dotSize + dotSpacing + dotSize) {
                    canvas.drawLine(stX, getHeight() / 2, stX + dotPeriod, getHeight() / 2, paint);
                }
                break;

            // Double chevron.
            case 7:
                // Draws with its own stroke paint, so neither separatorColor nor any gradient
                // applies here.
                canvas.drawPath(getMenuSeparatorPath(), getMenuSeparatorPaint());
                break;

            // Types with no drawing branch, such as 8, 9 and 16, only take up the space onMeasure
            // gives them.
            default:
                break;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = widthMeasureSpec;
        int height = 0;
        int marginStart;
        int marginEnd;
        // Each side uses the nitro side padding when indented and the view's own padding
        // otherwise. The value later goes into the layout margins or, for type 2, into the width.
        if(startIndented || bothSideIndented)
        {
            marginStart = AtomicLibUtils.getDimensionOffset(R.dimen.nitro_side_padding);
        }
        else {
            marginStart = getPaddingStart();
        }
        if(endIndented || bothSideIndented)
        {
            marginEnd = AtomicLibUtils.getDimensionOffset(R.dimen.nitro_side_padding);
        }
        else {
            marginEnd = getPaddingEnd();
        }
        switch(separatorType)
        {
            case 3:
                width = View.resolveSize(AtomicLibUtils.getDimensionOffset(R.dimen.vertical_dotted_separator_width), widthMeasureSpec); // Normal padding to all sides
                height = heightMeasureSpec + getPaddingTop() + getPaddingBottom();
                height = resolveSize(MeasureSpec.getSize(height), heightMeasureSpec);
                break;

            case 2:
                width = (marginStart + marginEnd + AtomicLibUtils.getDimensionOffset(R.dimen.pink_separator_width)) ;
                height = AtomicLibUtils.getDimensionOffset(R.dimen.pink_separator_height) + getPaddingTop() + getPaddingBottom();
                height = resolveSize(height, heightMeasureSpec);
                break;

            case 0 :
            case 4 :
            case 5 :
            case 10:
                // Type 5 takes the macro spacing, the others the straight line height.
                height = View.resolveSize(AtomicLibUtils.getDimensionSize(separatorType == 5
                        ? R.dimen.sushi_spacing_macro : R.dimen.straight_separator_height), heightMeasureSpec);
                addHorizontalMargins(marginStart,marginEnd);
                break;

            case 1:
                height = View.resolveSize(AtomicLibUtils.getDimensionOffset(R.dimen.dotted_separator_height), heightMeasureSpec);
                addHorizontalMargins(marginStart,marginEnd);
                break;

            case 6 :
                width = View.resolveSize(AtomicLibUtils.getDimensionOffset(R.dimen.straight_separator_height), widthMeasureSpec);
                height = heightMeasureSpec + getPaddingTop() + getPaddingBottom();
                height = resolveSize(MeasureSpec.getSize(height), heightMeasureSpec);

                break;

            case 8:
                height = View.resolveSize(AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_micro), heightMeasureSpec);
                addHorizontalMargins(marginStart,marginEnd);
                break;

            case 9:
                height = View.resolveSize(AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_mini), heightMeasureSpec);
                addHorizontalMargins(marginStart,marginEnd);
                break;

            case 16:
                height = View.resolveSize(AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_extra), heightMeasureSpec);
                addHorizontalMargins(marginStart,marginEnd);
                break;

            case 7 :
                height = View.resolveSize(AtomicLibUtils.getDimensionOffset(R.dimen.menu_triangle_height), heightMeasureSpec);
                addHorizontalMargins(marginStart,marginEnd);
                break;

            default:
                width = 0;
                break;
        }

        setMeasuredDimension(width, height);
    }

    public final void addHorizontalMargins(int startMargin, int EndMargin)
    {
        // Add horizontal margins to separator, only once
        if(!marginsApplied)
        {
            // Margins can only be added through MarginLayoutParams. With other params, or none set
            // yet, nothing changes and marginsApplied stays false, so a later measure tries again.
            if(getLayoutParams() instanceof  ViewGroup.MarginLayoutParams)
            {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) getLayoutParams();
                // Adds to the margins already set in the layout instead of replacing them, then
                // requests a new layout because this runs during measure.
                mlp.setMargins(mlp.leftMargin + startMargin, mlp.topMargin,
                        mlp.rightMargin + EndMargin, mlp.bottomMargin);
                requestLayout();
                marginsApplied = true;
            }
        }
    }

    public Paint getMenuSeparatorPaint()
    {
        Paint paint = new Paint();
        paint.setStrokeWidth(AtomicLibUtils.getDimensionOffset(R.dimen.separator_height));
        paint.setPathEffect(null);
        paint.setColor(ThemeUtils.getThemeColor(getContext(), R.color.z_color_separator));
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    public Path getMenuSeparatorPath()
    {
        // Setting some parameters required to draw the path
        Path path = new Path();
        // With a side padding of 16, a half width of 8 and a height of 8, the path runs along y =
        // 8 from 0 to 16, rises to the apex (24, 0), drops to (32, 8), then runs along y = 8 to
        // the view width.
        int leftStart = AtomicLibUtils.getDimensionOffset(R.dimen.nitro_side_padding);
        int leftEnd   = AtomicLibUtils.getDimensionOffset(R.dimen.menu_triangle_half_width) + leftStart;
        int height    = AtomicLibUtils.getDimensionOffset(R.dimen.menu_triangle_height);
        int rightStart= AtomicLibUtils.getDimensionOffset(R.dimen.menu_triangle_half_width)*2 + leftStart;
        int width     = getWidth();

        /**
         * (0,h) - - - - - - (l,h)__(c,0)__(r,h)- - - - - - (w,h)
         */
        // Draw the double chevron
        path.moveTo(0, height);
        path.lineTo(leftStart, height);
        path.moveTo(leftStart, height);
        path.lineTo(leftEnd, 0);
        path.moveTo(leftEnd, 0);
        path.lineTo(rightStart, height);
        path.moveTo(rightStart, height);
        path.lineTo(width, height);

        return path;
    }

    public int getZSeparatorType()
    {
        return separatorType;
    }

    public void setZSeparatorType(int separatorType)
    {
        this.separatorType = separatorType ;
        // The type changes both the size and the drawing, so a new layout is requested as well as
        // a redraw.
        requestLayout();
        invalidate();
    }

    public void setBothSideIntented(boolean bothSideIntented)
    {
        this.bothSideIndented = bothSideIntented;
        // Only redraws: the indent is read in onMeasure, and margins already added stay as they
        // are.
        invalidate();
    }

    public void setSeparatorColor(int separatorColor)
    {
        this.separatorColor = separatorColor ;
        // While gradient colors are set, the shader supplies the colors for the shared paint, so
        // this color does not show.
        invalidate();
    }

    public void setSeparatorGradient(int[] colors) {
        // Clears the cached shader so the next onDraw builds one from the new colors; null or a
        // single color falls back to the flat color.
        gradient = null;
        this.gradientColors = colors;
        invalidate();
    }
}
