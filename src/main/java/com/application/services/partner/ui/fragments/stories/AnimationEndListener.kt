package com.application.services.partner.ui.fragments.stories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class AnimationEndListener(private val views: List<View?>, private val onEnd: () -> Unit) : AnimatorListenerAdapter() {

    /**
     * onEnd runs once, after the views are reset to full alpha and zero offset.
     */
    override fun onAnimationEnd(animation: Animator) {
        views.forEach {
            it?.alpha = 1f
            it?.translationX = 0f
        }
        onEnd()
    }
}
