/*
 * Holds the story-screen handlers that the progress bar invokes: onSegmentChange gets (new index,
 * old index, flag), and onPause and onResume run after the animator is paused or resumed.
 */
package com.application.services.partner.ui.customviews.segmentedprogressbar

import com.application.services.partner.ui.fragments.stories.PauseStoriesAction
import com.application.services.partner.ui.fragments.stories.ResumeStoriesAction
import com.application.services.partner.ui.fragments.stories.StoriesAdvanceAction
import com.application.services.partner.ui.fragments.stories.StoryPageChangeHandler

class SegmentedProgressBarCallbacks(
    onSegmentChange: StoryPageChangeHandler,
    onNext: StoriesAdvanceAction,
    onPause: PauseStoriesAction,
    onResume: ResumeStoriesAction,
) {
    var onReset: (() -> Unit)? = null
    /**
     * The typed handlers are assigned to plain function types, so each must be usable as such a
     * function.
     */
    val onSegmentChange: (Int, Int, Boolean) -> Unit = onSegmentChange
    val onPause: () -> Unit = onPause
    val onResume: () -> Unit = onResume
}
