/*
 * Tracks plays of an animation in the shared AnimationData: a start sets playCount to 1 and each
 * repeat adds one, so after two repeats it reads 3. A null AnimationData is ignored.
 */
package com.zomato.ui.atomiclib.lottie

import android.animation.Animator
import com.zomato.ui.atomiclib.data.image.AnimationData

class AnimationDataListener(val animationData: AnimationData?) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        animationData?.playCount = (animationData?.playCount ?: 0) + 1
    }

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) {
        animationData?.playCount = 1
    }

}
