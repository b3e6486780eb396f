package com.zomato.ui.lib.utils

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Shimmer for views that are not shimmer layouts: a light band drawn in the view's overlay that
 * sweeps across it from left to right.
 */
object ShimmerUtils {

    private const val SHIMMER_DURATION = 1800L

    /**
     * Adds the band to [view]'s overlay and returns the animator that moves it; the caller starts
     * it. The sweep repeats while the view is shown and stops once the view is hidden (clearing
     * the overlay removes the band).
     */
    @JvmStatic
    fun getShimmer(view: View): ValueAnimator {
        val band = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.TRANSPARENT, 0x66FFFFFF, Color.TRANSPARENT)
        )
        val bandWidth = view.width / 2
        band.setBounds(-bandWidth, 0, 0, view.height)
        view.overlay.add(band)
        return ValueAnimator.ofInt(-bandWidth, view.width).apply {
            duration = SHIMMER_DURATION
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animator ->
                if (view.visibility != View.VISIBLE) {
                    animator.cancel()
                    return@addUpdateListener
                }
                val left = animator.animatedValue as Int
                band.setBounds(left, 0, left + bandWidth, view.height)
            }
        }
    }
}
