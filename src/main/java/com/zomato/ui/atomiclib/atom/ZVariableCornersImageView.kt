/*
 * An image view that clips its drawing to a rounded rectangle inset by cornerPadding on every
 * side, with a separate radius for each corner taken from cornersFloatArray; changing either
 * property invalidates the view.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet

class ZVariableCornersImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZRoundedImageView(ctx, attrs, defStyleAttr, defStyleRes) {

    var cornerPadding: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Eight values, an x and a y radius for each corner in the order Path.addRoundRect takes them:
     * top-left, top-right, bottom-right, bottom-left.
     */
    var cornersFloatArray: FloatArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        set(value) {
            field = value
            invalidate()
        }

    private val cornerPath:Path = Path()
    override fun onDraw(canvas: Canvas) {
        // The single Path is reused and reset on each draw, so it matches the current size.
        cornerPath.reset()
        cornerPath.addRoundRect(
            cornerPadding,
            cornerPadding,
            width.toFloat() - cornerPadding,
            height.toFloat() - cornerPadding,
            cornersFloatArray,
            Path.Direction.CW
        )
        // The clip is set before super.onDraw so that the image itself is cut to the path.
        canvas.clipPath(cornerPath)
        super.onDraw(canvas)
    }
}
