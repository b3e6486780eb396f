/*
 * Wraps a no-argument callback as an animator listener that acts only on the end event and ignores
 * start, cancel and repeat.
 */
package com.application.services.uikit.customviews

import android.animation.Animator
import com.application.services.partner.ui.fragments.stories.InvokeCallbackAction

class EndAnimationListener(action: InvokeCallbackAction) : Animator.AnimatorListener {
    private val endAction: () -> Unit = action
    override fun onAnimationStart(animation: Animator) {}

    /**
     * Per the Animator contract, cancel() also triggers this method.
     */
    override fun onAnimationEnd(animation: Animator) {
        endAction.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
