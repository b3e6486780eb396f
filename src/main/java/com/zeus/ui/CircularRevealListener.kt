/*
 * Runs a one-time circular reveal of the activity's root view once layout is done, growing from
 * the activity's reveal point. When the animation ends or is cancelled, the nested listener
 * unregisters this layout listener, and it makes the root visible as the animation starts.
 */
package com.zeus.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator

class CircularRevealListener(private val activity: ZeusActivity): ViewTreeObserver.OnGlobalLayoutListener {
    private var started = false

    override fun onGlobalLayout() {
        // Global layout can fire many times before removal; the flag keeps the reveal from
        // starting twice.
        if (started) return
        started = true
        val root = activity.zeusRootView
        val x = activity.revealX
        val y = activity.revealY
        // The final radius is 1.5 times the root height, e.g. 1200 px for an 800 px tall root.
        val anim = ViewAnimationUtils.createCircularReveal(root, x, y, 0f, (root.height * 1.5).toFloat())
        anim.duration = 300L
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.addListener(RevealAnimatorListener(activity,  this))
        anim.start()
    }

    class RevealAnimatorListener(private val activity: ZeusActivity, private val listener: ViewTreeObserver.OnGlobalLayoutListener) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            activity.zeusRootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }

        override fun onAnimationEnd(animation: Animator) {
            activity.zeusRootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }

        override fun onAnimationStart(animation: Animator) {
            activity.zeusRootView.visibility = View.VISIBLE
        }
    }

}
