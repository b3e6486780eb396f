/*
 * Copies a ValueAnimator's current float value onto a card view on each update, choosing the
 * property by mode: 1 sets alpha, 0 sets both scales, and any other mode sets translationX.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.ValueAnimator
import androidx.cardview.widget.CardView

class ViewAnimatorUpdateListener(
    private val view: CardView?,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A non-Float animated value returns early and leaves the view unchanged, and a null view
        // is ignored.
        when (mode) {
            1 -> {
                view?.alpha =
                    (animation.animatedValue as? Float ?: return)
            }

            0 -> {
                val value = animation.animatedValue as? Float ?: return
                view?.scaleX = value
                view?.scaleY = value
            }

            else -> { // this will set translationX value
                view?.translationX =
                    (animation.animatedValue as? Float ?: return)
            }
        }
    }
}
