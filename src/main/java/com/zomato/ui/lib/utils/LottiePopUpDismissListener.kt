/*
 * Animator listener that dismisses the given LottiePopUp when its animation either ends or is
 * cancelled; start and repeat are ignored.
 */
package com.zomato.ui.lib.utils

import android.animation.Animator

class LottiePopUpDismissListener(private val lottiePopUp: LottiePopUp) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        lottiePopUp.dismiss()
    }

    override fun onAnimationEnd(animation: Animator) {
        lottiePopUp.dismiss()
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Do nothing
    }

    override fun onAnimationStart(animation: Animator) {
        // Do nothing
    }
}
