package com.elsavo.app.hpuikit.molecule

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that can be zoomed: pinch to scale (between the fitted size and [MAX_SCALE] times
 * it), drag to pan a zoomed image, double tap to zoom in or back out. The image is drawn through
 * the image matrix; letting go of a pinch below the fitted size animates it back.
 */
class HPZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * An animator listener whose callbacks do nothing, for listeners that need only one of them.
     */
    open class ZoomAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    private val matrixValues = FloatArray(9)

    /** The scale at which the image fits the view (set when the image is laid out). */
    private var fitScale = 1f

    private var animator: ValueAnimator? = null

    private val scaleDetector = ScaleGestureDetector(
        context,
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val current = currentScale()
                // The scale is kept between half the fitted size (snapped back on release) and the
                // maximum zoom.
                val target = (current * detector.scaleFactor)
                    .coerceIn(fitScale * MIN_PINCH_FACTOR, fitScale * MAX_SCALE)
                val factor = target / current
                val matrix = Matrix(imageMatrix)
                matrix.postScale(factor, factor, detector.focusX, detector.focusY)
                imageMatrix = keepInBounds(matrix)
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                if (currentScale() < fitScale) animateTo(fittedMatrix())
            }
        }
    )

    private val gestureDetector = GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                if (currentScale() <= fitScale) return false
                val matrix = Matrix(imageMatrix)
                matrix.postTranslate(-distanceX, -distanceY)
                imageMatrix = keepInBounds(matrix)
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (currentScale() > fitScale) {
                    animateTo(fittedMatrix())
                } else {
                    val matrix = Matrix(imageMatrix)
                    matrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.x, e.y)
                    animateTo(keepInBounds(matrix))
                }
                return true
            }
        }
    )

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        // A new size (or a first layout) fits the image again.
        if (changed) imageMatrix = fittedMatrix()
        return changed
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        if (width > 0 && height > 0) imageMatrix = fittedMatrix()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // While zoomed in, the parent must not take the drag (for example a pager).
        parent?.requestDisallowInterceptTouchEvent(currentScale() > fitScale)
        return true
    }

    private fun currentScale(): Float {
        imageMatrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_X]
    }

    /** The matrix that fits the whole image centred in the view. */
    private fun fittedMatrix(): Matrix {
        val matrix = Matrix()
        val d = drawable ?: return matrix
        val dw = d.intrinsicWidth.toFloat()
        val dh = d.intrinsicHeight.toFloat()
        if (dw <= 0f || dh <= 0f || width == 0 || height == 0) return matrix
        val vw = (width - paddingLeft - paddingRight).toFloat()
        val vh = (height - paddingTop - paddingBottom).toFloat()
        fitScale = minOf(vw / dw, vh / dh)
        matrix.setScale(fitScale, fitScale)
        matrix.postTranslate(
            paddingLeft + (vw - dw * fitScale) / 2f,
            paddingTop + (vh - dh * fitScale) / 2f
        )
        return matrix
    }

    /**
     * Moves [matrix] so that a zoomed image covers the view without gaps, and an image smaller
     * than the view stays centred.
     */
    private fun keepInBounds(matrix: Matrix): Matrix {
        val d = drawable ?: return matrix
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        matrix.mapRect(rect)
        val vw = width.toFloat()
        val vh = height.toFloat()
        val dx = when {
            rect.width() <= vw -> (vw - rect.width()) / 2f - rect.left
            rect.left > 0f -> -rect.left
            rect.right < vw -> vw - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= vh -> (vh - rect.height()) / 2f - rect.top
            rect.top > 0f -> -rect.top
            rect.bottom < vh -> vh - rect.bottom
            else -> 0f
        }
        matrix.postTranslate(dx, dy)
        return matrix
    }

    /** Animates the image matrix from its current state to [target]. */
    private fun animateTo(target: Matrix) {
        animator?.cancel()
        val start = Matrix(imageMatrix)
        val startValues = FloatArray(9).also { start.getValues(it) }
        val endValues = FloatArray(9).also { target.getValues(it) }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ZOOM_ANIMATION_DURATION
            addUpdateListener(
                ZoomPanAnimationUpdater(
                    this@HPZoomImageView,
                    start,
                    endValues[Matrix.MTRANS_X] - startValues[Matrix.MTRANS_X],
                    endValues[Matrix.MTRANS_Y] - startValues[Matrix.MTRANS_Y],
                    endValues[Matrix.MSCALE_X] - startValues[Matrix.MSCALE_X],
                    endValues[Matrix.MSCALE_Y] - startValues[Matrix.MSCALE_Y]
                )
            )
            // The exact target is set at the end, so rounding of the steps leaves nothing behind.
            addListener(ImageMatrixListener(this@HPZoomImageView, Matrix(target)))
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val MAX_SCALE = 4f
        private const val MIN_PINCH_FACTOR = 0.5f
        private const val DOUBLE_TAP_SCALE = 2.5f
        private const val ZOOM_ANIMATION_DURATION = 250L
    }
}
