package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.getOrNull

/**
 * Moves the pager or the outer listener when a story's progress animation ends, and fixes the bar
 * state when it is cancelled.
 */
class StoryProgressAnimatorListener(
    private val parentFragment: ZStoryParentFragmentWithViewPager,
    private val position: Int,
    private val holder: View
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Ignores animation ends after the activity is gone or finishing.
        if (parentFragment.activity != null && parentFragment.activity?.isFinishing != true) {
            if (parentFragment.isGoingBack) {
                // At the first page, going back leaves to the previous story group instead of
                // paging.
                if (parentFragment.currentPage <= 0) {
                    if (parentFragment.actionListener != null) {
                        parentFragment.actionListener?.navigateStory(false)
                    }
                } else {
                    if (parentFragment.viewPager != null) {
                        parentFragment.viewPager?.setCurrentItem(parentFragment.currentPage - 1, false)
                    }
                }
            } else {
                if (parentFragment.forceNext) {
                    // A next page exists only when currentPage is valid and currentPage + 1 is
                    // inside the list; otherwise the next group is requested.
                    if ((parentFragment.currentPage + 1) < parentFragment.storyDataList?.size ?: 0 && parentFragment.currentPage != -1) {
                        if (parentFragment.viewPager != null) {
                            parentFragment.viewPager?.setCurrentItem(position + 1, false)
                        }
                    } else {
                        if (parentFragment.actionListener != null) {
                            parentFragment.actionListener?.navigateStory(true)
                        }
                    }
                } else {
                    // Logged only for an end that was neither forced nor backward.
                    parentFragment.trackStoryEvent(
                        parentFragment.storyDataList?.getOrNull(parentFragment.currentPage)
                            ?.stories?.getOrNull(0)?.storyPageData as? UiTrackingData,
                        "AUTO_COMPLETE"
                    )
                    // A cancel also triggers this end callback; the flag set in onAnimationCancel
                    // stops it from advancing a second time.
                    if (parentFragment.animationCancelled) {
                        parentFragment.animationCancelled = false
                    } else {
                        if ((parentFragment.currentPage + 1) < parentFragment.storyDataList?.size ?: 0 && parentFragment.currentPage != -1) {
                            if (parentFragment.viewPager != null) {
                                parentFragment.viewPager?.setCurrentItem(position + 1, false)
                            }
                        } else {
                            if (parentFragment.actionListener != null) {
                                parentFragment.actionListener?.navigateStory(true)
                            }
                        }
                    }
                }
            }
            // All flags reset after every handled end so the next animation starts in a neutral
            // state.
            parentFragment.forceNext = false
            parentFragment.isGoingBack = false
            parentFragment.isMovingBackward = false
            parentFragment.animationCancelled = false
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        parentFragment.animationCancelled = true
        // Backward moves empty the bar, forward moves fill it to the completed value.
        if (parentFragment.isGoingBack || parentFragment.isMovingBackward) {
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
