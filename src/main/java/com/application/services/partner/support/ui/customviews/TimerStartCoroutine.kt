/*
 * Counts a timer up one second at a time, updating its text and animating its arc from the
 * previous angle to the new one. When the count ends, it runs the view's finish callback.
 */
package com.application.services.partner.support.ui.customviews

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class TimerStartCoroutine(
    private val totalSeconds: Int,
    private val timerView: TimerView,
    private val angleRef: Ref.FloatRef
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // Seconds to count, taken only while the scope is still active
        val range = ArrayList<Int>()
        // The range is inclusive, so totalSeconds 3 gives four ticks, 0 through 3.
        for (i in 0..totalSeconds) {
            if (!coroutineScope.isActive) break
            range.add(i)
        }
        range.forEach { second ->
            timerView.timeText = if (second >= 10) "00:$second" else "00:0$second"
            timerView.invalidate()
            // Twenty seconds make a full circle. Second 5 gives 25, which the listener turns into
            // 90 degrees.
            val endAngle = second / 20f * 100
            val animator = ValueAnimator.ofFloat(angleRef.element, endAngle)
            timerView.animator = animator
            angleRef.element = endAngle
            animator.addUpdateListener(TimerAnimationListener(timerView))
            timerView.animator?.start()
            delay(1000)
        }
        timerView.callback?.onFinish?.invoke()
    }
}
