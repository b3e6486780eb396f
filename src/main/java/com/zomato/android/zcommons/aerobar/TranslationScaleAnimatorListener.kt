/*
 * Animation update listener for one aerobar item view: kind 0 writes the animated float to
 * translationX, and any other kind writes it to both scaleX and scaleY. A null view or a non-Float
 * value makes the update a no-op.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.ValueAnimator

class TranslationScaleAnimatorListener(
    private val itemView: V2AeroBarItemViewWrapper?,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(anim: ValueAnimator) {
        val value = anim.animatedValue

        if (kind == 0) {
            val floatValue = value as? Float ?: return
            itemView?.let { view ->
                view.translationX = floatValue
            }
        } else {
            val floatValue = value as? Float ?: return
            itemView?.let { view ->
                view.scaleX = floatValue
                view.scaleY = floatValue
            }
        }
    }
}
