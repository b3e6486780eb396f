/*
 * Hides the first overlay Lottie view of a TimerSnippetType3View once an animation it listens to
 * ends; start, cancel and repeat events are ignored.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import android.animation.Animator
import android.view.View

class OverlayEndHideAnimatorListener(val snippet: TimerSnippetType3View) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        snippet.overlayLottieView1?.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
