package com.application.services.uikit.animations

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View

/**
 * Moves a tab-wide highlight across [view] on each frame: the animated value is the highlight's
 * left edge. The highlight leaves the view's overlay once it has passed the right edge.
 */
class WaveAnimationListener(
    private val highlight: Drawable,
    private val width: Int,
    private val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val left = animation.animatedValue as Int
        highlight.setBounds(left, 0, left + width, view.height)
        view.invalidate()
        if (left >= width) {
            view.overlay.remove(highlight)
        }
    }
}
