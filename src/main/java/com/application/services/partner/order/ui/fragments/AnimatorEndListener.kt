/*
 * Adapts a plain callback to Animator.AnimatorListener, running it only from onAnimationEnd and
 * ignoring start, repeat and cancel.
 */
package com.application.services.partner.order.ui.fragments

import android.animation.Animator

internal class AnimatorEndListener(private val callback: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) { callback() }
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
