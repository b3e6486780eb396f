/*
 * Holds each newly faded-in title for PAUSE_DURATION milliseconds and then starts the fade-out,
 * whose own listener brings in the next title.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

import android.animation.Animator

class TitleFlipAnimatorListener(val view : RestaurantCardType9View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        view.titleView.postDelayed({
            view.titleOutAnimator.start()
        }, RestaurantCardType9View.PAUSE_DURATION)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
