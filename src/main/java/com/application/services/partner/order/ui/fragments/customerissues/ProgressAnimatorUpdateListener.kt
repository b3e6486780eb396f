/*
 * Copies each animated value into a ProgressBar.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.ValueAnimator
import android.widget.ProgressBar

class ProgressAnimatorUpdateListener(private val progressBar: ProgressBar) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // This cast fails unless the animator produces Int values, as ValueAnimator.ofInt does.
        progressBar.progress = valueAnimator.animatedValue as Int
    }
}
