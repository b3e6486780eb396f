/*
 * Turns each animator frame's value, read as a percent, into the timer's sweep angle and redraws.
 * For example, 50 gives a 180-degree arc.
 */
package com.application.services.partner.support.ui.customviews

import android.animation.ValueAnimator

class TimerAnimationListener(
    private val timerView: TimerView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = (animation.animatedValue as Float) / 100
        timerView.sweepAngle = 360 * value
        timerView.invalidate()
    }
}
