/*
 * Sets the snippet's first overlay Lottie view to GONE when the listened animation ends, and does
 * nothing on start, cancel or repeat.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import android.animation.Animator
import android.view.View

class OverlayEndHideListener(val snippet: TimerSnippetType3View) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        snippet.overlayLottieView1?.visibility =
            View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
