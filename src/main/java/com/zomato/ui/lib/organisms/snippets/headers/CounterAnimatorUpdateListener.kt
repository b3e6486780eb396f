/*
 * Maps each frame's integer progress onto a counter value between the data's from and to values,
 * and sends it to the TextSwitcher only when the value changes. The shared ref holds the last
 * shown value across frames.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.animation.ValueAnimator
import android.widget.TextSwitcher
import kotlin.jvm.internal.Ref

class CounterAnimatorUpdateListener(
    val counterData: TextSwitcherCounterData,
    val targetValue: Int,
    val prevRef: Ref.ObjectRef<Int?>,
    val owner: AnimatedImageTextSnippet,
    val tickerSwitcher: TextSwitcher
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        val percent = counterData.fromCounterValue!!
        // Integer interpolation that multiplies before dividing, so truncation happens once: from
        // 0, to 100, animatedValue 50 and targetValue 200 give 0 + 5000 / 200 = 25. targetValue
        // must be non-zero.
        val toCounterValue = percent + ((counterData.toCounterValue!! - percent).times(animatedValue)).div(targetValue)
        if (prevRef.element == null || prevRef.element!! != toCounterValue) {
            val prevTxt = prevRef.element.toString()
            val txt = toCounterValue.toString()
            // On the first frame prevTxt is "null", because the ref is empty. So the title is
            // refreshed only when the digit count changes, for example from 9 to 10.
            if (prevTxt.length != txt.length) {
                owner.updateTitle(txt)
            }

            prevRef.element = toCounterValue
            tickerSwitcher.setText(txt)
        }
    }
}
