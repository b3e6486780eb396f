/*
 * Adapts a lambda to Animator.AnimatorListener, running it on each animation end, which Android
 * also reports after a cancel; the other callbacks do nothing.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.Animator

class AnimatorEndListener(val action: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        action()
    }

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
