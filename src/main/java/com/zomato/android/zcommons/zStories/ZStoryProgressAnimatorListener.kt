/*
 * Finishes a story's progress animation by moving to the next story, unless the fragment flagged
 * the stop as a cancellation.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar

class ZStoryProgressAnimatorListener(
    private val fragment: ZStoryFragmentType3,
    private val view: View
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        // Nothing happens once the fragment has no activity or its activity is finishing. Removing
        // every listener stops this animator from reporting anything further.
        if (fragment.activity == null || fragment.activity?.isFinishing == true) return
        fragment.progressAnimator?.removeAllListeners()
        // The flag is consumed here. If it is set, the stop was a cancel, so the flag is cleared
        // and no advance happens.
        if (fragment.wasAnimationCancelled) {
            fragment.wasAnimationCancelled = false
        } else {
            //advance to next story
            fragment.moveToNextStory()
        }
    }

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {
        // Android calls onAnimationCancel before onAnimationEnd. So when the flag is clear, the
        // bar is set to 1000000 and the end then advances. When the flag is set, the bar is set to
        // 0 and the end only clears the flag.
        if (!fragment.wasAnimationCancelled) {
            (view as? ProgressBar)?.progress = 1000000
        } else {
            (view as? ProgressBar)?.progress = 0
        }
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
