/*
 * Draws a row of pill-shaped dots on its own canvas, with the selected dot wider than the rest.
 * init fills sizes, colors, animation and shadow from defaults overridden by styled attributes,
 * then builds the two paints. Callers set dotCount, selectedIndex and offset and invalidate, and
 * onDraw trades width between the selected dot and the next one so the wide pill seems to slide.
 */
package com.elsavo.app.v2.widgets.hpcarousel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.elsavo.app.HPToolbarStyleable
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class HPLinearDotsIndicator : LinearLayout {
    var dotCount = 0
    var selectedWidth = 0f
    var dotSize = 0f
    var spacing = 0f
    var shadowRadius = 0f

    val rect = RectF()
    lateinit var selectedPaint: Paint
    lateinit var unSelectedPaint: Paint
    var offset = 0f
    var selectedIndex = 0

    /**
     * Colors are Longs because these hex literals don't fit in an Int; toInt turns them back into
     * color ints.
     */
    var selectedColor = 0xFFFFFFFF
    var unSelectedColor = 0xFFFFFFFF
    var shadowColor = 0x88000000
    var animated = true
    var shadowEnabled = true

    /**
     * The input is in dp despite the parameter name; for example, 10f at density 2.0 gives 20px.
     */
    fun dpToPx(px: Float): Float {
        return px * context.resources.displayMetrics.density
    }

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    /**
     * Pixel defaults are set first so that each typedArray read falls back to them when the
     * attribute is absent.
     */
    fun init(attrs: AttributeSet?, defStyle: Int) {
        selectedWidth = dpToPx(20f)
        dotSize = dpToPx(10f)
        spacing = dpToPx(5f)
        shadowRadius = dpToPx(2f)

        // A LinearLayout skips onDraw by default, so without this the dots would never be painted.
        setWillNotDraw(false)

        // Attributes are read by their index in the styleable array
        val typedArray = context.obtainStyledAttributes(attrs, HPToolbarStyleable.linearDotsIndicatorAttrs, defStyle, 0)
        selectedColor = typedArray.getColor(7, selectedColor.toInt()).toLong()
        unSelectedColor = typedArray.getColor(8, unSelectedColor.toInt()).toLong()
        shadowColor = typedArray.getColor(4, shadowColor.toInt()).toLong()

        selectedWidth = typedArray.getDimension(3, selectedWidth)
        dotSize = typedArray.getDimension(0, dotSize)
        spacing = typedArray.getDimension(6, spacing)
        shadowRadius = typedArray.getDimension(5, shadowRadius)

        animated = typedArray.getBoolean(1, animated)

        shadowEnabled = typedArray.getBoolean(2, shadowEnabled)
        typedArray.recycle()

        // Hardware-accelerated canvases on older platforms ignore shadow layers on non-text
        // shapes, so shadows switch this view to a software layer.
        if (shadowEnabled) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        selectedPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = selectedColor.toInt()
            style = Paint.Style.FILL

            // Only the selected dot casts a shadow, shifted down and right by half the radius.
            if (shadowEnabled) {
                setShadowLayer(
                    shadowRadius,
                    shadowRadius / 2,
                    shadowRadius / 2,
                    shadowColor.toInt()
                )
            }
        }
        unSelectedPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = unSelectedColor.toInt()
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode) return

        if (dotCount == 0) return

        // Worked row with dotSize 10, selectedWidth 20, spacing 5, selectedIndex 1 and offset
        // 0.25: dot 0 spans 0 to 10, dot 1 spans 15 to 32.5, dot 2 spans 37.5 to 50 and dot 3
        // spans 55 to 65. The selected dot shrinks by exactly what the next one gains, so the row
        // width stays fixed.
        for (position in 0 until dotCount) {
            when {
                position < selectedIndex -> {
                    val left = position * (dotSize + spacing)
                    rect.set(left, 0f, left + dotSize, dotSize)
                    canvas.drawRoundRect(rect, dotSize / 2, dotSize / 2, unSelectedPaint)
                }

                position == selectedIndex -> {
                    val left = position * (dotSize + spacing)
                    val unitOffset = selectedWidth - dotSize
                    rect.set(left, 0f, left + dotSize + (unitOffset * (1 - offset)), dotSize)
                    canvas.drawRoundRect(rect, dotSize / 2, dotSize / 2, selectedPaint)
                }

                // The next dot's right edge stays pinned where a wide dot would end, and its left
                // edge moves left as offset goes from 0 to 1.
                position == selectedIndex + 1 -> {
                    val left = (position - 1) * (dotSize + spacing) + dotSize + spacing
                    val unitOffset = selectedWidth - dotSize
                    rect.set(
                        left + unitOffset - (unitOffset * offset),
                        0f,
                        position * (dotSize + spacing) + selectedWidth,
                        dotSize
                    )
                    canvas.drawRoundRect(rect, dotSize / 2, dotSize / 2, unSelectedPaint)
                }

                else -> {
                    // Later dots sit after one wide slot, so they stay still during the slide.
                    val left = selectedWidth + spacing + (position - 1) * (dotSize + spacing)
                    rect.set(left, 0f, left + dotSize, dotSize)
                    canvas.drawRoundRect(rect, dotSize / 2, dotSize / 2, unSelectedPaint)
                }
            }
        }
    }

    /**
     * Only the paint changes. If the ColorData doesn't resolve, the attribute color is used
     * instead.
     */
    fun setSelectedColor(data: ColorData?) {
        selectedPaint.color = ViewUtils2.resolveColor(context, data) ?: selectedColor.toInt()
    }

    fun setUnSelectedColor(data: ColorData?) {
        unSelectedPaint.color = ViewUtils2.resolveColor(context, data) ?: unSelectedColor.toInt()
    }
}
