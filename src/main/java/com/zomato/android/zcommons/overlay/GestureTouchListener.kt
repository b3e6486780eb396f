package com.zomato.android.zcommons.overlay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

/**
 * End listener of the overlay's reverse (hide) animation: once it has run the overlay is gone, and
 * the listener takes itself off the animator so a later run of it does not hide the overlay again.
 */
class GestureTouchListener(
    val overlay: BaseNitroOverlay<*>,
    val animator: ObjectAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        overlay.visibility = View.GONE
        animator.removeListener(this)
    }
}
