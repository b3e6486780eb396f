/*
 * Text view drawn on top of a filled, outlined circle. The setters store the colors and the stroke
 * width. draw paints a stroke-colored circle, then a solid circle inset by the stroke width, then
 * the text over both.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

class ZCircularTextView : ZTextView {

    internal var solidColor: Int = 0
    internal var strokeColor: Int = 0
    private var strokeWidth: Float = 0f

    constructor(ctx: Context) : this(ctx, null, 0, 0)
    constructor(ctx: Context, set: AttributeSet?) : this(ctx, set, 0, 0)
    constructor(ctx: Context, set: AttributeSet?, defStyleAttr: Int) :
        this(ctx, set, defStyleAttr, 0)

    constructor(ctx: Context, set: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(ctx, set, defStyleAttr, defStyleRes)

    fun setSolidColor(i: Int) {
        solidColor = i
    }

    fun setStrokeColor(color: Int) {
        this.strokeColor = color
    }

    fun setStrokeWidth(i: Int) {
        // The width is passed in dp and kept in pixels; for example, 2 at density 3.0 stores 6f.
        strokeWidth = (i * context.resources.displayMetrics.density)
    }

    override fun draw(canvas: Canvas) {
        val solidPaint = Paint()
        solidPaint.color = solidColor
        solidPaint.flags = Paint.ANTI_ALIAS_FLAG
        val strokePaint = Paint()

        strokePaint.color = strokeColor
        strokePaint.flags = Paint.ANTI_ALIAS_FLAG
        val h = height
        val w = width

        // The larger side becomes the diameter so the circle covers the whole text. For example,
        // 120x80 gives diameter 120 and radius 60, and the view is resized to a 120 square.
        val diameter = if (h > w) h else w

        val radius = diameter / 2
        setHeight(diameter)
        setWidth(diameter)
        canvas.drawCircle(radius.toFloat(), radius.toFloat(), radius.toFloat(), strokePaint)
        canvas.drawCircle(radius.toFloat(), radius.toFloat(), radius - strokeWidth, solidPaint)
        super.draw(canvas)
    }

    fun setSolidColor(color: String) {
        solidColor = Color.parseColor(color)
    }

    fun setStrokeColor(color: String) {
        strokeColor = Color.parseColor(color)
    }
}
