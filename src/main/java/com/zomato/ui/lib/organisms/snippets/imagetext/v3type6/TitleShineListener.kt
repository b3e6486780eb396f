/*
 * Hides the snippet view's title shine when the shine animator ends or is cancelled, so a stopped
 * or interrupted slide never leaves the shine showing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class TitleShineListener(private val view: V3ImageTextSnippetType6View): AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        view.titleShine.visibility = View.GONE
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.titleShine.visibility = View.GONE
    }
}
