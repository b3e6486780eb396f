package com.zomato.ui.atomiclib.atom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/**
 * One ring of a [ZProgressLoader]: a three-quarter arc drawn with the loader's shared stroke
 * paint, inset by half the stroke so it stays inside the view. The secondary (inner) ring starts
 * its arc on the opposite side; the loader turns the two rings in opposite directions.
 */
@SuppressLint("ViewConstructor")
class ArcLoaderView(
    context: Context,
    val loader: ZProgressLoader,
    val isSecondary: Boolean,
    private val paint: Paint
) : View(context) {

    private val arcBounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth / 2f
        arcBounds.set(inset, inset, width - inset, height - inset)
        val startAngle = if (isSecondary) START_ANGLE + 180f else START_ANGLE
        canvas.drawArc(arcBounds, startAngle, SWEEP_ANGLE, false, paint)
    }

    companion object {
        private const val START_ANGLE = -90f
        private const val SWEEP_ANGLE = 270f
    }
}
