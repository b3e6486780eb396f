/*
 * Handles each story UI state for one campaign page. A state for a different campaign pauses this
 * page. A state for this campaign starts the progress bar, sets the sound button's visibility and
 * tries to preload the next story.
 */
package com.application.services.partner.ui.fragments.stories

import android.view.View
import com.application.services.partner.data.model.stories.MediaType
import kotlinx.coroutines.flow.FlowCollector

class StoryStateCollector(private val storiesFragment: StoriesFragment) :
    FlowCollector<StoryUiState> {
    override suspend fun emit(state: StoryUiState) {
        val currentCampaign = state.currentCampaign
        // Every page receives the same states, so the pages that are not current pause themselves
        // here and skip everything below.
        if (currentCampaign != storiesFragment.getItemPosition()) {
            storiesFragment.pause()
            return
        }
        storiesFragment.binding?.progressBar?.start()
        if (storiesFragment.binding?.soundButton != null) {
            val mediaType: MediaType? = storiesFragment.getViewModel().getStories(storiesFragment.getItemPosition())
                ?.getOrNull(state.currentStory)
                ?.pageData?.media?.type

            // The button is hidden only when the current story is not a video and the campaign has
            // no audio URL. A video story, or any story with background audio, shows it.
            storiesFragment.binding?.soundButton?.visibility =
                if (mediaType != MediaType.VIDEO && storiesFragment.getViewModel()
                        .getAudio(storiesFragment.getItemPosition())?.url == null
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        // Story currentStory + 1 is preloaded. getOrNull makes the last story preload nothing, and
        // any exception from the preloader is swallowed.
        try {
            storiesFragment.getViewModel().getStories(storiesFragment.getItemPosition())
                ?.getOrNull(state.currentStory + 1)?.let {
                    storiesFragment.preloader.value.preloadStory(it)
                }
        } catch (ignored: Exception) {
            // preloading the next story is optional, failures are ignored
        }
    }

}
