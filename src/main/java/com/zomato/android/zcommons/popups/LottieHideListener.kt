/*
 * Animator listener that hides a Lottie view when its animation ends or is cancelled. It reads the
 * view through a Ref.ObjectRef, so it acts on whatever view the ref holds at that moment; start
 * and repeat do nothing.
 */
package com.zomato.android.zcommons.popups

import android.animation.Animator
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import kotlin.jvm.internal.Ref

internal class LottieHideListener(private val lottieViewRef: Ref.ObjectRef<ZLottieAnimationView?>) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {
        lottieViewRef.element?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        lottieViewRef.element?.visibility = View.GONE
    }
}
