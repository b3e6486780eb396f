/*
 * Hides the owner's title and overlay animation when an animator ends, then reports completion
 * with the bound snippet's id. Start, repeat and cancel events do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.animation.Animator
import android.view.View

class AnimationEndListener(private val owner: RatingSnippetType1View) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {}
    override fun onAnimationRepeat(p0: Animator) {}

    override fun onAnimationEnd(p0: Animator) {
        owner.titleView?.visibility = View.GONE
        owner.overlayAnimation?.visibility = View.GONE
        owner.interaction?.onAnimationComplete(owner.snippetData?.id)
    }

    override fun onAnimationCancel(p0: Animator) {}
}
