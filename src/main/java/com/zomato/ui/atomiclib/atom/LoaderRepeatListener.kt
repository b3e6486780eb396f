package com.zomato.ui.atomiclib.atom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Keeps [ZProgressLoader.isAnimating] in step with the loader's endless rotation: set while it
 * runs or repeats; once the rotation is cancelled or ends, cleared and both rings back at rest.
 */
class LoaderRepeatListener(private val loader: ZProgressLoader) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        loader.isAnimating = true
    }

    override fun onAnimationRepeat(animation: Animator) {
        loader.isAnimating = true
    }

    override fun onAnimationEnd(animation: Animator) {
        loader.isAnimating = false
        loader.primaryRing.rotation = 0f
        loader.secondaryRing.rotation = 0f
    }
}
