package com.application.services.uikit.utils

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt

/**
 * A loading shimmer drawn over a view: the view is filled with [baseColor] and a band
 * [bandWidthRatio] of its width wide, fading to [highlightColor] in the middle, sweeps across it
 * every [durationMs] ms until it is stopped.
 */
class ShimmerOverlayAnimator(
    private val bandWidthRatio: Float,
    @ColorInt private val baseColor: Int,
    @ColorInt private val highlightColor: Int,
    private val durationMs: Long,
    private val target: View
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = durationMs
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            // Removed from the overlay (its callback is dropped then): the sweep stops.
            if (callback == null) {
                cancel()
                return@addUpdateListener
            }
            progress = it.animatedValue as Float
            invalidateSelf()
            target.invalidate()
        }
    }

    fun start() {
        if (!animator.isStarted) animator.start()
    }

    fun stop() {
        animator.cancel()
    }

    override fun draw(canvas: Canvas) {
        val area = bounds
        val width = area.width().toFloat()
        paint.shader = null
        paint.color = baseColor
        canvas.drawRect(area, paint)
        val band = width * bandWidthRatio
        if (band <= 0f) return
        val start = area.left - band + (width + band) * progress
        paint.shader = LinearGradient(
            start, 0f, start + band, 0f,
            intArrayOf(baseColor, highlightColor, baseColor), null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(area, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
