/*
 * Adapts an Animator listener so that a given lambda runs when an animation ends.
 */
package com.zomato.chatsdk.chatuikit.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndCallbackListener(private val callback: () -> Unit): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The callback runs before the superclass handler, on each end event.
        callback.invoke()
        super.onAnimationEnd(animation)
    }
}
