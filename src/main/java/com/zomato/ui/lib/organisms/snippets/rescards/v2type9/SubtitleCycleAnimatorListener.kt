/*
 * Advances to the next title each time the fade-out ends. It increments the shared counter, takes
 * the title at counter modulo titleCount, and posts a fade-in. For example, with three titles a
 * counter going from 2 to 3 wraps back to index 0.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

import android.animation.Animator
import com.zomato.ui.atomiclib.utils.getOrNull
import kotlin.jvm.internal.Ref

class SubtitleCycleAnimatorListener(val counter: Ref.IntRef, val view : RestaurantCardType9View, val titleCount : Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        counter.element++
        view.titleView.text = view.data?.titles?.let { getOrNull(counter.element % titleCount, it) }?.text
        // Posting delays the fade-in until after this end callback returns.
        view.titleView.post(Runnable {
            view.titleInAnimator.start()
        })
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
