/*
 * Builds the opening state of a type 1 story screen. It suspends to read the stored story entry
 * from the parent fragment, which sets the starting index. It then switches to the main thread to
 * rebuild the row of progress bars and bind the selected story. It touches the fragment's
 * currentPosition, currentStoryData and progressContainer, and it calls bindStory last, after
 * every bar is in place.
 */
package com.zomato.android.zcommons.zStories

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.application.services.partner.R
import com.zomato.android.zcommons.zStories.data.ZStoryType1Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ZStoryFragmentType1.setUpViewSuspendLambda(
    storyTypePiggybackData: ZStoryTypePiggybackData,
    disableAutoDismiss: Boolean
) {
    // If the parent is not a StoryActionListener2, tempData is null. When it is one, storyListData
    // and its parentStoryId must be non-null here, or the !! throws.
    val tempData =  (parentFragment as? StoryActionListener2)?.let {
        it.fetchStoryData(storyListData?.parentStoryId!!)
    }

    // With no stored entry playback starts from the first story.
    currentPosition = tempData?.currentStoryIndex ?: 0

    // If there is no story at currentPosition, or its page data is not ZStoryType1Data, the
    // function returns without tracking, building bars or binding anything.
    val tempStoryData =
        (storyTypePiggybackData.stories?.getOrNull(currentPosition)?.storyPageData as? ZStoryType1Data)
            ?: return

    // All view changes below run on the main thread, because Android views may only be touched
    // there, while the fetch above can run elsewhere.
    withContext(Dispatchers.Main) {
        currentStoryData = tempStoryData
        AtomicLibUtils.providers?.getTracker()?.trackView(tempStoryData, null)

        progressContainer?.removeAllViews()

        for ((index, _) in storyTypePiggybackData.stories!!.withIndex()) {
            // Layer 1 of the bar's LayerDrawable is tinted white_trans_eighty with SRC_IN. If the
            // inflated root is not a ProgressBar, pb is null and nothing is tinted.
            val pb = (layoutInflater.inflate(
                R.layout.zstory_progress_view,
                progressContainer,
                false
            ) as? ProgressBar)?.apply {
                (progressDrawable as? LayerDrawable)
                    ?.getDrawable(1)
                    ?.setColorFilter(
                        ResourceUtils.getColor(R.color.color_white_trans_eighty),
                        PorterDuff.Mode.SRC_IN
                    )
            }

            // A width of 0 with weight 1f makes every bar take an equal share of the container's
            // width, at a height of size_6.
            val pbLayoutParams = LinearLayout.LayoutParams(
                0,
                ResourceUtils.getDimensionPixelSize(R.dimen.size_6),
                1f
            )

            // A spacing_nano gap is placed after every bar but the last. For example, with 3
            // stories, bars 0 and 1 get the right margin and bar 2 gets none.
            if (index < storyTypePiggybackData.stories!!.size - 1) {
                pbLayoutParams.setMargins(
                    0,
                    0,
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano),
                    0
                )
            } else {
                pbLayoutParams.setMargins(0, 0, 0, 0)
            }
            pb?.layoutParams = pbLayoutParams

            // Stories before the current one are shown as already watched
            if (index < currentPosition) {
                // This is the same value StoryProgressAnimatorListener writes when a forward
                // animation is cancelled.
                pb?.progress = 1000000
            }
            progressContainer?.addView(pb)
        }
        bindStory(tempStoryData, disableAutoDismiss)
    }
}
