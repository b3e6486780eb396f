/*
 * Animator listener whose only effect is to set the view GONE when the animation ends; start,
 * repeat and cancel are ignored, and it takes no callback.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator
import android.view.View

class HideViewListener (val view: View): Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationStart(animator: Animator) {

    }

}
