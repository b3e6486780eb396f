/*
 * Handles a page change within one campaign as a coroutine on the fragment's lifecycle scope. It
 * emits NEXT or PREVIOUS and may first wait for the leaving page. It then either steps back a
 * campaign for page -1, advances past the last page, or moves the progress bar and ViewPager. Only
 * a real page change in the current campaign updates the shared UI state and sends an impression
 * event.
 */
package com.application.services.partner.ui.fragments.stories

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.stories.Story
import com.application.services.partner.utils.PartnerSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StoryPageChangeHandler(
    private val fragment: StoriesFragment,
    private val stories: List<Story>
) : Function3<Int, Int, Boolean, Unit> {
    
    override fun invoke(toPage: Int, fromPage: Int, isInstant: Boolean) {
        fragment.lifecycleScope.launch {
            // Example: toPage 5 with 5 stories, or any page with no stories (size 0), hands off to
            // advanceStory before any event is emitted.
            if (toPage >= (fragment.viewModel.getStories(fragment.itemPosition)?.size ?: 0)) {
                StoriesFragment.advanceStory(fragment)
                return@launch
            }

            // Equal pages count as backward and emit PREVIOUS.
            if (toPage - fromPage > 0) {
                // Forward navigation
                fragment.viewModel.navigationEvents.setValue(StoryNavigation.NEXT)

                stories.getOrNull(fromPage)?.let { leavingStory ->
                    if (leavingStory.pageData?.pageContent != null && !isInstant) {
                        // The 650 ms wait happens only on a forward, non-instant move away from a
                        // page with content.
                        delay(650)
                    }
                }
            } else {
                fragment.viewModel.navigationEvents.setValue(StoryNavigation.PREVIOUS)
            }

            // Example: from campaign 3, page -1 makes the state campaign 2 at page 0, with the
            // campaign type.
            if (toPage == -1) {
                // Step back to the previous campaign
                fragment.viewModel.storyUiState.update {
                    StoryUiState(0, it.currentCampaign - 1, StoryUiType.TYPE_CAMPAIGN)
                }
            } else {
                // The size is checked again because it is read only after the possible delay.
                if (toPage >= (fragment.viewModel.getStories(fragment.itemPosition)?.size ?: 0)) {
                    StoriesFragment.advanceStory(fragment)
                    return@launch
                }

                // Update progress bar
                if (!isInstant) {
                    fragment.binding?.progressBar?.startSegment(toPage)
                }

                // Update ViewPager
                fragment.binding?.viewPager?.setCurrentItem(toPage, false)

                // Example: with fromPage 2 and toPage 2, the handler stops here after the pager
                // update, so nothing is tracked or updated.
                if (fromPage == toPage || fragment.itemPosition != fragment.viewModel.storyUiState.asStateFlow().value.currentCampaign) return@launch

                fragment.trackStoryView(toPage)

                fragment.viewModel.storyUiState.update {
                    StoryUiState(toPage, it.currentCampaign, StoryUiType.TYPE_STORY)
                }

                val story = fragment.viewModel.getStories(fragment.itemPosition)?.getOrNull(toPage)

                // Track story view
                AnalyticsEvent(
                    eventName = "screen_impression",
                    tags = arrayOf(
                        PartnerSettings.resId,
                        "screen_single_story",
                        "$toPage",
                        story?.pageType?.type,
                        story?.pageData?.duration.toString(),
                        story?.basePageData?.media?.mediaType?.type,
                        fragment.sourceScreen.value,
                        (story?.pageData?.bottomButton == null).toString(),
                        story?.pageData?.id
                    )
                ).send()
            }
        }
    }
}
