/*
 * Moves story playback along when a progress bar animation ends or is cancelled. On end, it reads
 * the fragment's pause and direction flags. It then either steps the current index within the
 * story group or asks the parent StoryActionListener2 to move to the next or previous group. After
 * an index change, it reports the new index to the parent on a Dispatchers.IO coroutine and then
 * switches to Main to rebind the page. On cancel, it sets the bar to empty or full so that a
 * skipped segment shows as unplayed or played.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.ui.atomiclib.utils.getOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoryProgressListener(val fragment: ZStoryFragmentType2, val progressView: View) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        // No coroutine or navigation starts once the activity is gone or finishing.
        if (fragment.activity != null && fragment.activity?.isFinishing != true) {
            // A paused animation ending here only clears the paused flag
            if (fragment.isPaused && (!fragment.isMovingForward && !fragment.isMovingBackward)) {
                // This only happens when no direction flag is set, so a pending skip still runs
                // even while the story is paused.
                fragment.isPaused = false
                return
            }
            if (fragment.isMovingForward) {
                // move forward logic
                fragment.isMovingForward = true
                // The index advances only while a next story exists, and a null story list gives a
                // bound of 0. Example: index 2 of 3 stories fails (3 < 3), so the code falls
                // through to the end-of-group path.
                if (fragment.currentIndex != -1 && fragment.currentIndex + 1 < (fragment.piggybackData?.stories?.size
                        ?: 0)
                ) {
                    // The index is incremented before the coroutine starts, so the IO work and the
                    // rebind read the new value.
                    fragment.currentIndex += 1
                    // If the fragment has no context, the rebind is skipped but the method still
                    // returns without navigating.
                    fragment.context?.let {
                        fragment.coroutineScope.launch(Dispatchers.IO) {
                            advanceStoryData()
                        }
                    }
                    return
                }
                // last story of the group completed
                fragment.resetStoryTimer()
                // The coroutine is launched and not awaited, so the parent's fetch can run at the
                // same time as navigateStory below.
                fragment.coroutineScope.launch(Dispatchers.IO) {
                    notifyStoryGroupEnd()
                }
                // move to next group
                (fragment.parentFragment as? StoryActionListener2)?.navigateStory(true)
            } else if (fragment.isMovingBackward) {
                // move backward logic
                fragment.isMovingBackward = false
                // Stepping back from index 0 fails this check and hands off to the parent to show
                // the previous group.
                if (fragment.currentIndex != -1 && fragment.currentIndex - 1 >= 0) {
                    fragment.currentIndex -= 1
                    fragment.context?.let {
                        fragment.coroutineScope.launch(Dispatchers.IO) {
                            rewindStoryData()
                        }
                    }
                    return
                }
                // navigate back to previous group
                (fragment.parentFragment as? StoryActionListener2)?.navigateStory(false)
            } else {
                // advance to next story index
                if (fragment.currentIndex != -1 && fragment.currentIndex + 1 < (fragment.piggybackData?.stories?.size
                        ?: 0)
                ) {
                    // This is the natural-completion path, with neither a pause nor a skip
                    // direction set.
                    fragment.currentIndex += 1
                    fragment.context?.let {
                        fragment.coroutineScope.launch(Dispatchers.IO) {
                            advanceStoryGroupData()
                        }
                    }
                    return
                }
                // last story of the group completed
                fragment.resetStoryTimer()
                fragment.coroutineScope.launch(Dispatchers.IO) {
                    notifyStoryGroupEndOnly()
                }

                // request parent to move to next group
                (fragment.parentFragment as? StoryActionListener2)?.navigateStory(true)
            }
        }
    }

    /**
     * The parent is told which story under parentStoryId is now shown, and then the page is
     * rebound on Main because view updates need the UI thread.
     */
    private suspend fun advanceStoryData() {
        (fragment.parentFragment as? StoryActionListener2)?.updateStoryView(
            fragment.piggybackData?.parentStoryId!!,
            fragment.currentIndex
        )
        withContext(Dispatchers.Main) {
            bindStoryData()
        }
    }

    private suspend fun rewindStoryData() {
        (fragment.parentFragment as? StoryActionListener2)?.updateStoryView(
            fragment.piggybackData?.parentStoryId!!,
            fragment.currentIndex
        )
        withContext(Dispatchers.Main) {
            bindStoryData()
        }
    }

    private suspend fun advanceStoryGroupData() {
        (fragment.parentFragment as? StoryActionListener2)?.updateStoryView(
            fragment.piggybackData?.parentStoryId!!,
            fragment.currentIndex
        )
        withContext(Dispatchers.Main) {
            bindStoryData()
        }
    }

    private suspend fun notifyStoryGroupEnd() {
        (fragment.parentFragment as? StoryActionListener2)?.fetchStoryTypeData(
            fragment.piggybackData?.parentStoryId!!
        )
    }

    private suspend fun notifyStoryGroupEndOnly() {
        (fragment.parentFragment as? StoryActionListener2)?.fetchStoryTypeData(
            fragment.piggybackData?.parentStoryId!!
        )
    }

    private fun bindStoryData() {
        // getOrNull gives null for an index outside the list. The page data is passed only if it
        // is ZStoryType2Data, and null is passed otherwise.
        ZStoryFragmentType2.bindStoryData(
            fragment,
            fragment.piggybackData?.stories?.let { getOrNull(fragment.currentIndex, it) }?.storyPageData as? ZStoryType2Data
        )
    }

    override fun onAnimationCancel(animator: Animator) {
        if (progressView is ProgressBar) {
            // A pause or backward move clears the bar so the segment reads as unplayed.
            if (fragment.isPaused || fragment.isMovingBackward) {
                progressView.progress = 0
            } else {
                // ProgressBar clamps progress to its max, so this value shows the bar as full
                // after a forward skip.
                progressView.progress = 1000000
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}

}
