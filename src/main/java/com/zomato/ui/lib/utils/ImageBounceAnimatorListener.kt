/*
 * Animator listener that springs a rounded image view back to full size once the animation it
 * watches ends. It plays X and Y scale back to 1.0 together over 700 ms with a bounce
 * interpolator. Its other callbacks do nothing.
 */
package com.zomato.ui.lib.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class ImageBounceAnimatorListener(imageView: ZRoundedImageView): Animator.AnimatorListener{
    val imageView: ImageView = imageView

    override fun onAnimationRepeat(animation: Animator) {
        //do nthg for now
    }

    override fun onAnimationEnd(animation: Animator) {
        // A new set is built and started on every end event, so a listener attached to repeated
        // animations bounces after each one.
        AnimatorSet().apply {
            interpolator = BounceInterpolator()
            this.playTogether(
                    AnimatorUtil.AnimatorFactory.scaleX(imageView, 700L, 1.0f),
                    ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1.0f).apply {
                        duration = 700L
                    }
            )
            start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        //do nthg for now
    }

    override fun onAnimationStart(animation: Animator) {
        //do nthg for now
    }
}
