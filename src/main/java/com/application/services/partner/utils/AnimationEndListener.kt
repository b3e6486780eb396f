/*
 * Runs a caller-supplied action each time an animator reports its end; other animator callbacks do
 * nothing.
 */
package com.application.services.partner.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(private val endAction: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        endAction()
    }
}
