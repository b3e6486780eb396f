/*
 * Fades in the card background once the host window's shared element enter transition finishes,
 * then unregisters itself so the fade happens only once. The other transition callbacks do
 * nothing.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.app.Activity
import android.transition.Transition
import android.view.View

class SharedElementTransitionListener(
    private val activity: DetailedScratchCardActivityV3,
    private val hostActivity: Activity
) : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition?) {
        activity.binding.cardBgImage.setVisibility(View.VISIBLE)
        // Setting alpha to 0 first makes the 300 ms fade always start from fully transparent, even
        // if the image was visible before.
        activity.binding.cardBgImage.setAlpha(0f)
        activity.binding.cardBgImage.animate()
            .alpha(1.0f)
            .setDuration(300L)
            .start()
        // Removal only works if this is the same instance that was added to the host window's
        // enter transition.
        hostActivity.window.sharedElementEnterTransition.removeListener(this)
    }

    override fun onTransitionResume(transition: Transition?) {
    }

    override fun onTransitionPause(transition: Transition?) {
    }

    override fun onTransitionCancel(transition: Transition?) {
    }

    override fun onTransitionStart(transition: Transition?) {
    }
}
