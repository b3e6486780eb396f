/*
 * Sets a given visibility on a text view only once an animation ends, so the view keeps its old
 * visibility throughout.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView

internal class VisibilityAnimatorListener(private val view: StaticTextView, private val visibility: Int) :
    AnimatorListenerAdapter() {
    /**
     * Animator also calls this after a cancel, so a cancelled animation still applies the
     * visibility.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = visibility
    }
}
