/*
 * Sets the fragment's current index from the story group, then shows that story if its page data
 * is ZStoryType2Data. On the main thread it rebuilds the container with one progress bar per
 * story, unless progress is hidden, and then binds the story. Bars before the current index are
 * set to full progress.
 */
package com.zomato.android.zcommons.zStories

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.application.services.partner.R
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetUpViewCoroutine(
    private val fragment: ZStoryFragmentType2,
    private val storyGroup: ZStoryTypePiggybackData,
    private val shouldReset: Boolean
) {

    suspend fun setUpView() {
        // A null activeIndex means the first story; the index is saved on the fragment before the
        // lookup.
        fragment.currentIndex = storyGroup.activeIndex ?: 0
        val activeStory = storyGroup.stories?.let { getOrNull(fragment.currentIndex, it) }

        // Returns without touching any view when the index is out of range or the data has another
        // type.
        val data = activeStory?.storyPageData as? ZStoryType2Data ?: return
        withContext(Dispatchers.Main) {
            // Clearing first keeps repeated calls from stacking duplicate bars.
            fragment.containerLayout?.removeAllViews()
            if (!fragment.progressHidden) {
                for (i in storyGroup.stories.indices) {
                    // Each bar is inflated without a parent and is added only after its params are
                    // set.
                    val progressView = fragment.layoutInflater.inflate(
                            R.layout.zstory_progress_view,
                            fragment.containerLayout,
                            false
                    ) as? ProgressBar
                    (progressView?.progressDrawable as? LayerDrawable)
                            ?.also { layerDrawable ->
                                layerDrawable.getDrawable(1)?.setColorFilter(
                                        ResourceUtils.getColor(R.color.color_white_trans_eighty),
                                        PorterDuff.Mode.SRC_IN
                                )
                            }
                    // Zero width with weight 1 splits the row evenly; for example, four stories
                    // each get a quarter, less the gaps.
                    with(LinearLayout.LayoutParams(0, ResourceUtils.getDimensionPixelOffset(R.dimen.size_6), 1.0f)) {
                        // Only the last bar has no right margin, so gaps fall only between bars.
                        if (i >= storyGroup.stories.size - 1) {
                            setMargins(0, 0, 0, 0)
                        } else {
                            setMargins(0, 0, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano), 0)
                        }
                        progressView?.layoutParams = this
                    }

                    // Stories before the current one are shown as fully watched.
                    if (i < fragment.currentIndex) {
                        progressView?.progress = 1000000
                    }
                    fragment.containerLayout?.addView(progressView)
                }
            }
            // The story is bound even when the bars are hidden.
            fragment.bindStoryData(data)
        }
    }

}
