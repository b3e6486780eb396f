/*
 * Drives a view's height from an integer animator, setting it on each frame to offset minus the
 * current animated value.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type5

import android.animation.ValueAnimator
import android.view.View
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ViewHeightAnimatorListener(val view: View, val offset: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue as Int
        // For example, offset 200 and value 50 give height 150.
        ViewUtils2.setViewHeight(offset - animatedValue, view)
    }
}
