package com.zomato.ui.lib.organisms.snippets.helper

import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/**
 * Reusable animation listener that hides the Lottie view and restores visibility of the second view
 */
class LottieFadeListener(
    private val targetView: View?,
    private val lottieView: ZLottieAnimationView,
) : android.animation.Animator.AnimatorListener {
    override fun onAnimationStart(animation: android.animation.Animator) {
        // Hides the target view while the Lottie animation plays in its place.
        targetView?.visibility = View.GONE
    }

    override fun onAnimationEnd(animation: android.animation.Animator) {
        lottieView.visibility = View.GONE
        // Reset animation state for next time
        lottieView.cancelAnimation()
        lottieView.setProgress(0f)

        targetView?.visibility = View.VISIBLE
    }

    /**
     * On cancel the target view stays hidden, since only onAnimationEnd restores it.
     */
    override fun onAnimationCancel(animation: android.animation.Animator) {}

    override fun onAnimationRepeat(animation: android.animation.Animator) {}
}
