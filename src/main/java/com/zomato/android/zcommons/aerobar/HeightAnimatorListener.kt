/*
 * Animation update listener that sets the owner's stackContainer height to the animated float,
 * truncated to an int, and requests layout. Whichever kind is passed, the effect is the same;
 * non-Float values and a missing container or layout params leave the height unchanged.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.ValueAnimator

class HeightAnimatorListener(
    private val owner: MultiCardAeroBarView,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue

        if (kind == 0) {
            val floatValue = value as? Float ?: return
            val view = owner.stackContainer
            if (view != null) {
                view.layoutParams?.height = floatValue.toInt()
            }
            view?.requestLayout()
        } else {
            val floatValue = value as? Float ?: return
            owner.stackContainer?.let { view ->
                view.layoutParams?.height = floatValue.toInt()
                view.requestLayout()
            }
        }
    }
}
