package com.zomato.android.zcommons.zStories

import android.view.View

/**
 * Holding a tap area pauses the running story progress; the fragment's touch listener resumes it
 * when the finger is lifted.
 */
class StoryLongClickListener(private val fragment: ZStoryFragmentType1) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val animator = fragment.progressAnimator
        if (animator?.isRunning == true && !animator.isPaused) {
            animator.pause()
            fragment.isPausedByTouch = true
        }
        return true
    }
}
