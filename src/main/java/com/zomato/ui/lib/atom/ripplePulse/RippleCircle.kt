/*
 * A view that starts invisible and draws one circle with a shared paint, inset by the stroke width
 * so the stroke stays inside its square bounds.
 */
package com.zomato.ui.lib.atom.ripplePulse

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

class RippleCircle(context: Context, val rippleStrokeWidth: Float, val paint: Paint) : View(context) {
    init {
        visibility = View.INVISIBLE
    }
    override fun onDraw(canvas: Canvas) {
        val width = Math.min(width, height) / 2
        canvas.drawCircle(width.toFloat(), width.toFloat(), width - rippleStrokeWidth, paint)
    }
}
