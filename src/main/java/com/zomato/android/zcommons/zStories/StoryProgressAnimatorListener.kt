/*
 * Decides what happens when a story page's progress animation ends. A previous tap moves to the
 * earlier page, or asks the listener for the previous group when at the first page. A next tap or
 * a natural finish moves to the next page, or asks for the next group when none is left. The tap
 * and cancel flags live on ZStoryParentFragmentWithViewPager and are cleared after each end, so
 * every animation starts from a clean state.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.getOrNull

class StoryProgressAnimatorListener(
    private val parentFragment: ZStoryParentFragmentWithViewPager,
    private val position: Int,
    private val holder: View
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Nothing moves or resets while the activity is gone or finishing.
        if (parentFragment.activity != null && parentFragment.activity?.isFinishing != true) {
            if (parentFragment.previousTapped) {
                // An activeIndex of 0 or -1 has no earlier page, so navigateStory(false) goes to
                // the previous group instead.
                if (parentFragment.activeIndex <= 0) {
                    if (parentFragment.storyActionListener != null) {
                        parentFragment.storyActionListener?.navigateStory(false)
                    }
                } else {
                    if (parentFragment.viewPager != null) {
                        parentFragment.viewPager?.setCurrentItem(parentFragment.activeIndex - 1, false)
                    }
                }
            } else {
                if (parentFragment.nextTapped) {
                    // A next page exists only when activeIndex is valid and activeIndex + 1 is
                    // inside the list; otherwise the next group is requested.
                    if ((parentFragment.activeIndex + 1) < parentFragment.zStoryTypeDataList?.size ?: 0 && parentFragment.activeIndex != -1) {
                        if (parentFragment.viewPager != null) {
                            parentFragment.viewPager?.setCurrentItem(position + 1, false)
                        }
                    } else {
                        if (parentFragment.storyActionListener != null) {
                            parentFragment.storyActionListener?.navigateStory(true)
                        }
                    }
                } else {
                    // A natural finish records an "AUTO_COMPLETE" tap with the first story's page
                    // data from the active group, before any move.
                    parentFragment.trackTap(
                        parentFragment.zStoryTypeDataList?.getOrNull(parentFragment.activeIndex)
                            ?.stories?.getOrNull(0)?.storyPageData as? UiTrackingData,
                        "AUTO_COMPLETE"
                    )
                    // Android calls onAnimationEnd after onAnimationCancel. An end that follows a
                    // cancel therefore only clears the flag and does not advance the page.
                    if (parentFragment.animationCancelled) {
                        parentFragment.animationCancelled = false
                    } else {
                        if ((parentFragment.activeIndex + 1) < parentFragment.zStoryTypeDataList?.size ?: 0 && parentFragment.activeIndex != -1) {
                            if (parentFragment.viewPager != null) {
                                parentFragment.viewPager?.setCurrentItem(position + 1, false)
                            }
                        } else {
                            if (parentFragment.storyActionListener != null) {
                                parentFragment.storyActionListener?.navigateStory(true)
                            }
                        }
                    }
                }
            }
            // These resets happen on every branch, so stale taps or a backward move cannot carry
            // over to the next animation.
            parentFragment.nextTapped = false
            parentFragment.previousTapped = false
            parentFragment.isMovingBackward = false
            parentFragment.animationCancelled = false
        }
    }

    /**
     * A cancel while going back empties this page's bar. Otherwise the bar is filled to 1000000,
     * matching the value used for watched bars in setUpViewSuspendLambda.
     */
    override fun onAnimationCancel(animation: Animator) {
        parentFragment.animationCancelled = true
        if (parentFragment.previousTapped || parentFragment.isMovingBackward) {
            holder?.let {
                (it as? ProgressBar)?.progress = 0
            }
        } else {
            holder?.let {
                (it as? ProgressBar)?.progress = 1000000
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
