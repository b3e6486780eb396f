/*
 * Advances a story viewer when a page's progress animation ends. Flags on the fragment decide the
 * outcome: move forward or back one page in the current story list, or ask the parent fragment to
 * move to the next or previous story group. A page change first notifies the parent on an IO
 * coroutine, then rebinds the new page on the main thread. A cancelled animation leaves the
 * progress bar empty or full. This listener reads and clears the fragment's flags, so the fragment
 * must set them before the animator ends or is cancelled.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar
import com.zomato.android.zcommons.zStories.data.ZStoryType1Data
import com.zomato.ui.atomiclib.utils.getOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the fragment for as long as the animator keeps this listener. progressView is changed only
 * if it is a ProgressBar.
 */
class ZStoryAnimationListener(val fragment: ZStoryFragmentType1, val progressView: View) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Nothing happens once the fragment is detached or its activity is finishing, so no page
        // is bound on a closing screen.
        if (fragment.activity != null && fragment.activity?.isFinishing != true) {
            // After a stop, the end event is dropped and the flag is cleared unless both
            // isTimerPaused and isTouchDisabled are set. When both are set, control falls through
            // to the forward branch below.
            if (fragment.wasAnimatingBeforeStop) {
                if (!fragment.isTimerPaused || !fragment.isTouchDisabled) {
                    fragment.wasAnimatingBeforeStop = false
                    return
                }
            }
            // A paused timer here still advances forward, the same as a natural finish; the flag
            // is cleared so the next end event takes its own path.
            if (fragment.isTimerPaused) {
                fragment.isTimerPaused = false
                // With 3 stories at position 1, 1 + 1 = 2 < 3, so the viewer moves to position 2.
                // At position 2, 3 < 3 fails and the else branch runs. A null list counts as size
                // 0, so it always takes the else branch.
                if (fragment.currentPosition != -1 && (1 + fragment.currentPosition) < (fragment.storyListData?.stories?.size ?: 0)) {
                    fragment.currentPosition++
                    fragment.context?.let {
                        // currentPosition is read inside the coroutine, after the increment.
                        // updateStoryView finishes before the switch to Main.
                        fragment.coroutineScope.launch(Dispatchers.IO) {
                            (fragment.parentFragment as? StoryActionListener2)?.updateStoryView(
                                fragment.storyListData?.parentStoryId!!,
                                fragment.currentPosition
                            )
                            withContext(Dispatchers.Main) {
                                // getOrNull and the safe cast give null for a missing index or for
                                // page data of another type. That null is passed straight to
                                // bindStory.
                                fragment.bindStory(
                                    fragment.storyListData?.stories?.let { stories -> getOrNull(fragment.currentPosition, stories) }?.storyPageData as? ZStoryType1Data, true
                                )
                            }
                        }
                    }
                } else {
                    // The last page has ended, so the story is marked watched, its data is
                    // refetched in the background, and the viewer moves to the next group.
                    fragment.markStoryWatched()
                    fragment.coroutineScope.launch(Dispatchers.IO) {
                        (fragment.parentFragment as? StoryActionListener2)?.fetchStoryTypeData(
                            fragment.storyListData?.parentStoryId!!
                        )
                    }
                    (fragment.parentFragment as? StoryActionListener2)?.navigateStory(true)
                }
            } else if (fragment.isTouchDisabled) {
                // Touch-disabled means step backwards. At position 0, 0 - 1 < 0 fails, and the
                // parent is asked to go to the previous group.
                fragment.isTouchDisabled = false
                if (fragment.currentPosition != -1 && (fragment.currentPosition - 1) >= 0) {
                    fragment.currentPosition--
                    fragment.context?.let {
                        fragment.coroutineScope.launch(Dispatchers.IO) {
                            (fragment.parentFragment as? StoryActionListener2)?.updateStoryView(
                                fragment.storyListData?.parentStoryId!!,
                                fragment.currentPosition
                            )
                            withContext(Dispatchers.Main) {
                                fragment.bindStory(
                                    fragment.storyListData?.stories?.let { stories -> getOrNull(fragment.currentPosition, stories) }?.storyPageData as? ZStoryType1Data, true
                                )
                            }
                        }
                    }
                } else {
                    (fragment.parentFragment as? StoryActionListener2)?.navigateStory(false)
                }
            } else {
                // A natural finish with no flags set uses the same forward rule as the paused
                // branch.
                if (fragment.currentPosition != -1 && (1 + fragment.currentPosition) < (fragment.storyListData?.stories?.size ?: 0)) {
                    fragment.currentPosition++
                    fragment.context?.let {
                        fragment.coroutineScope.launch(Dispatchers.IO) {
                            (fragment.parentFragment as? StoryActionListener2)?.updateStoryView(
                                fragment.storyListData?.parentStoryId!!,
                                fragment.currentPosition
                            )
                            withContext(Dispatchers.Main) {
                                fragment.bindStory(fragment.storyListData?.stories?.let { stories -> getOrNull(fragment.currentPosition, stories) }?.storyPageData as? ZStoryType1Data, true)
                            }
                        }
                    }
                } else {
                    fragment.markStoryWatched()
                    fragment.coroutineScope.launch(Dispatchers.IO) {
                        (fragment.parentFragment as? StoryActionListener2)?.fetchStoryTypeData(
                            fragment.storyListData?.parentStoryId!!
                        )
                    }
                    (fragment.parentFragment as? StoryActionListener2)?.navigateStory(true)
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        // After a stop or a backward step the bar resets to 0. Otherwise it is filled to 1000000.
        if (fragment.wasAnimatingBeforeStop || fragment.isTouchDisabled) {
            (progressView as? ProgressBar)?.progress = 0
        } else {
            (progressView as? ProgressBar)?.progress = 1000000
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
