/*
 * Animator listener that reacts only to cancellation, by setting the story fragment's
 * animationCancelled flag; start, end and repeat are ignored.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator

internal class VolumeAnimatorListener(private val storyFragment: ZStoryFragmentType5) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {
        storyFragment.animationCancelled = true
    }
}
