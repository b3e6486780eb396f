/*
 * Ends a story from its progress animator. When the animator starts, it fades in the fragment's
 * spacer and title. When it ends, it waits 200 ms on the main looper, rewinds and detaches the
 * animator, and then either steps back or reports that the stories are finished. The fragment's
 * isPaused flag links the two callbacks: start sets it, and end acts only while it is set.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View

internal class ZStoryProgressAnimatorListener2(
    private val fragment: ZStoryFragmentType4,
    private val animator: ObjectAnimator
) : AnimatorListenerAdapter() {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        if (!fragment.isPaused) {
            fragment.binding?.spacer?.alpha = 0f
            fragment.binding?.spacer?.visibility = View.VISIBLE
            // Both fades run just under animationDuration: with 3000 ms, the spacer fades over
            // 2900 ms and the title over 2950 ms.
            fragment.binding?.spacer?.animate()?.alpha(1f)?.setDuration(fragment.animationDuration - 100L)?.setListener(null)

            fragment.binding?.title?.alpha = 0f
            fragment.binding?.title?.visibility = View.VISIBLE
            fragment.binding?.title?.animate()?.alpha(1f)?.setDuration(fragment.animationDuration - 50L)?.setListener(null)
            // Setting the flag here is what lets the end callback below act.
            fragment.isPaused = true
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (fragment.isPaused) {
            val mainLooper = Looper.getMainLooper()
            // Asynchronous main-thread handler; the async constructor is hidden before API 28
            val handler = if (Build.VERSION.SDK_INT >= 28) {
                Handler.createAsync(mainLooper)
            } else {
                Handler::class.java
                    .getConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    .newInstance(mainLooper, null, true)
            }
            handler.postDelayed({
                animator.pause()
                animator.setCurrentPlayTime(DEFAULT_INDEX.toLong())
                // Listeners are cleared before cancel(), because cancelling a started animator
                // calls onAnimationEnd again, which would otherwise post this block a second time.
                animator.removeAllListeners()
                if (fragment.isBackwardWebNavigation) {
                    fragment.onBackWardClick()
                    animator.cancel()
                } else {
                    fragment.storyListener?.onStoriesFinished()
                    animator.cancel()

                }
            }, 200L)
        }
    }
}
