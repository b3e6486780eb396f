package com.zomato.ui.lib.snippets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import kotlin.math.hypot
import kotlin.math.max

class ThemeRevealView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_STATE
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The animator is not started here. The caller starts it, and each frame grows the cleared
     * circle.
     */
    var valueAnimator: ValueAnimator? = ValueAnimator.ofFloat(0.0f, 1.0f)
    /**
     * width and height are 0 during construction, so the default is (0, 0) until
     * setAnimationPosition is called.
     */
    var animatorPosition: Pair<Int, Int> = Pair(width / 2, height / 2)

    var imageview: ZRoundedImageView? = null

    init {
        // Without this the view could skip drawing, and onDrawForeground would never clear the
        // circle.
        setWillNotDraw(false)
        // CLEAR needs this view's own layer. Without one it would clear through to the window
        // below rather than to this view.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)

        inflate(context, R.layout.layout_theme_reveal, this)

        imageview = findViewById(R.id.image_view)


        paint.apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            isAntiAlias = true
        }


        valueAnimator?.apply {
            duration = 1500
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                invalidate()
            }
        }
    }

    /**
     * After detach the animator is null, so the radius stays 0 and the reveal cannot run again on
     * this instance.
     */
    override fun onDetachedFromWindow() {
        valueAnimator?.cancel()
        valueAnimator?.removeAllUpdateListeners()
        valueAnimator?.removeAllListeners()
        valueAnimator = null
        super.onDetachedFromWindow()
    }

    public override fun onDrawForeground(canvas: Canvas) {

        canvas.save()

        super.onDrawForeground(canvas)

        // The radius goes from 0 to the distance to the farthest corner as the animation runs. At
        // fraction 0.5 it is half that distance. Pixels inside the circle are cleared to transparent.
        canvas.drawCircle(
            animatorPosition.first.toFloat(),
            animatorPosition.second.toFloat(),
            valueAnimator?.let {
                (hypot(
                    max(animatorPosition.first, width - animatorPosition.first).toFloat(),
                    max(animatorPosition.second, height - animatorPosition.second).toFloat()
                ) * it.animatedFraction)
            } ?: 0f,
            paint
        )
    }

    public fun setAnimationPosition(position: Pair<Int, Int>) {
        animatorPosition = position
    }

    public fun setImageBitmap(bitmap: Bitmap) {
        imageview?.setImageBitmap(bitmap)
    }

    /**
     * Runs the reveal: the cleared circle grows until the old screen's image is gone; [listener]
     * hears the animation's start and end. Nothing runs once the view has been detached.
     */
    fun startFadeOutAnimation(listener: android.animation.Animator.AnimatorListener) {
        valueAnimator?.apply {
            addListener(listener)
            start()
        }
    }
}
