/*
 * Animator listener that, once its watched animation ends, slides the image view's translationY
 * back to 0 over 700 ms with a bounce interpolator, using AnimatorUtil's factory. Its other
 * callbacks do nothing.
 */
package com.zomato.ui.lib.utils

import android.animation.Animator
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class ImageShrinkAnimatorListener(imageView: ZRoundedImageView): Animator.AnimatorListener{
    val imageView: ImageView = imageView

    override fun onAnimationRepeat(animation: Animator) {
        //do nthg for now
    }

    override fun onAnimationEnd(animation: Animator) {
        AnimatorUtil.AnimatorFactory.translateY(imageView, 700L,
                    BounceInterpolator(), 0f).start()

    }

    override fun onAnimationCancel(animation: Animator) {
        //do nthg for now
    }

    override fun onAnimationStart(animation: Animator) {
        //do nthg for now
    }
}
