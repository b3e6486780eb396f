/*
 * Keeps a CustomBehavior's visibilityState in step with a show animation: ANIMATING from its
 * start, SHOWN at its end.
 */
package com.application.zomato.tabbed.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ShownStateListener(val behavior: CustomBehavior) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        behavior.visibilityState = CustomBehavior.VisibilityState.ANIMATING
    }
    override fun onAnimationEnd(animation: Animator) {
        // A cancelled animation also ends here, so the state still becomes SHOWN.
        behavior.visibilityState = CustomBehavior.VisibilityState.SHOWN
    }
}
