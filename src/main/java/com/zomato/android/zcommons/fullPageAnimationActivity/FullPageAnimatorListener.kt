/*
 * Drives the full-page animation activity from animator events. Start clears the window background
 * and may fire the dismiss actions, a repeat cancels a non-looping animation, and end or cancel
 * clears pending handler work before animating out.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import android.animation.Animator
import kotlin.jvm.internal.Ref

class FullPageAnimatorListener(private val activity: FullPageAnimationActivity,
                                        private val runningFlag: Ref.BooleanRef) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        (activity.pageData?.animation?.loop == true).takeIf { !it }?.let {
            activity.lottieView?.cancelAnimation()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // Clears the shared flag so the holder of this Ref sees that the animation has stopped.
        runningFlag.element = false
        activity.handler.removeCallbacksAndMessages(null)
        activity.animateOutAndFinish()
    }

    override fun onAnimationStart(animation: Animator) {
        activity.window.decorView.setBackgroundColor(activity.transparentColor)
        if (activity.pageData?.shouldFireRestartEvent == true)
            activity.pageData?.dismissActionList?.forEach { activity.handleActionItem(it) }
    }

    override fun onAnimationCancel(animation: Animator) {
        activity.handler.removeCallbacksAndMessages(null)
        activity.animateOutAndFinish()
    }
}
