/*
 * Moves the view on each animation frame by applying the behavior's baseOffset minus the
 * animator's current value.
 */
package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import android.view.View
import com.zomato.ui.lib.utils.ViewUtils

class OffsetUpdateListener(val view: View, val behavior: CustomBehavior): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast fails unless the animator yields Ints; for example, baseOffset 100 and value 30
        // apply 70.
        val value = behavior.baseOffset - animation.animatedValue as Int
        ViewUtils.applyOffset(value, view)
    }
}
