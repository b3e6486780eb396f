/*
 * Hides a Lottie view when its animation ends, then runs an optional completion, but only if the
 * given activity is still alive.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class AnimationEndAdapter(
        private val view: ZLottieAnimationView,
        private val activity: FullPageAnimationActivity?,
        private val completion: Runnable?
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.GONE
        // Run the completion only while the activity is still alive
        activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            completion?.run()
        }
    }
}
