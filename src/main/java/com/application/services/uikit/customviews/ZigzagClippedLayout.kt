/*
 * A FrameLayout that clips its children to a shape whose top and bottom edges are zigzags.
 * setZigzagData stores the tooth width and height and rebuilds the path for the current size.
 * onSizeChanged rebuilds it on later resizes, and dispatchDraw clips to it before the children
 * draw. Null data, or a width of zero or less, turns clipping off.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

class ZigzagClippedLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private var zigzagPath: Path? = null
    private var zigzagHeight: Float = 0f
    private var zigzagWidth: Float = 0f
    private var clipEnabled: Boolean = true

    /**
     * Only children are clipped. The layout's own background is drawn before this call.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (clipEnabled) {
            zigzagPath?.let { canvas.clipPath(it) }
        }
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width = w.toFloat()
        val height = h.toFloat()
        val path = Path()
        if (zigzagWidth <= 0) {
            clipEnabled = false
        } else {
            path.reset()
            path.moveTo(0f, 0f)

            // For width 100, zigzagWidth 10 and zigzagHeight 5, the top runs (10,5), (20,0)
            // through (90,5), (100,0). The bottom mirrors it, from (90,height-5) back to
            // (0,height).
            var i = zigzagWidth
            while (i < width) {
                path.lineTo(i, zigzagHeight)
                i += zigzagWidth
                path.lineTo(i, 0f)
                i += zigzagWidth
            }

            path.lineTo(width, 0f)
            path.lineTo(width, height)

            i = width - zigzagWidth
            while (i > 0) {
                path.lineTo(i, height - zigzagHeight)
                i -= zigzagWidth
                path.lineTo(i, height)
                i -= zigzagWidth
            }

            path.lineTo(0f, height)
            path.close()
        }
        zigzagPath = path
    }

    /**
     * Sets zigzag data.
     *
     * @param data The zigzag layout data.
     */
    fun setZigzagData(data: ZigzagLayoutData?) {
        // Passing null disables clipping; new data rebuilds the path for the current size, and
        // again on the next size change.
        if (data == null) {
            clipEnabled = false
            return
        }
        clipEnabled = true
        zigzagHeight = data.height
        zigzagWidth = data.width
        onSizeChanged(width, height, width, height)
    }

}
