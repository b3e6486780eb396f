/*
 * Launches on viewModelScope and builds the view state for the model's current story from its page
 * data. The page type picks the target: a type 7 page fills uiState with a StoryType7UiState, and
 * any other page replaces storyLayoutFlow with a StoryOverlayUiState. The story must be set before
 * this runs. A missing story or page data ends the coroutine and leaves both holders as they were.
 */
package com.application.services.partner.ui.fragments.stories

import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.stories.StoryPageType
import kotlin.jvm.internal.SharedKitHelpers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun SingleStoryViewModel.setStoryUiState() {
    viewModelScope.launch {
        // The story is read once inside the coroutine, so it is the value held when the coroutine
        // runs, not when it was launched.
        val story = story ?: return@launch
        val storyData = story.pageData ?: return@launch
        val storyPageType = story.pageType
        val isConfigForType7 = storyPageType == StoryPageType.STORY_PAGE_TYPE_7
        // Type 7 pages are published as LiveData; every other page type goes to the overlay flow
        if (isConfigForType7) {
            // LiveData.setValue needs the main thread, and viewModelScope launches on the main
            // dispatcher.
            uiState.setValue(
                StoryType7UiState(
                    backgroundImageUrl = storyData.image?.imageData,
                    backgroundColor = storyData.title?.textData,
                    dataContainer = storyData.dataContainer?.run {
                        // Without a dataContainer in the page data, the state's dataContainer
                        // stays null and no colors are set.
                        StoryType7UiState.DataContainer(
                            titleColor = title?.color?.textData,
                            titleBackgroundColor = title?.backgroundColor?.textData,
                            subtitle1Color = subtitle1?.color?.textData,
                            subtitle1BackgroundColor = subtitle1?.backgroundColor?.textData,
                            subtitle2Color = subtitle2?.color?.textData,
                            subtitle2BackgroundColor = subtitle2?.backgroundColor?.textData
                        )
                    },
                    collapsableItem = storyData.collapsableImage?.imageData?.copy(
                        shouldApplyBgConfig = false,
                        scaleType = null,
                        imageWidth = ViewGroup.LayoutParams.MATCH_PARENT,
                        imageHeight = ViewGroup.LayoutParams.MATCH_PARENT,
                        bgConfigData = null
                    ),
                )
            )
        } else {
            // The update lambda ignores the previous overlay state and always swaps in a fresh
            // one.
            storyLayoutFlow.update {
                StoryOverlayUiState(
                    backgroundImageUrl = storyData.backgroundImage?.imageData,
                    topImageUrl = storyData.image?.imageData,
                    title = storyData.title?.textData?.apply {
                        // apply changes the title's own text object, so the spacing layout stays
                        // attached to the story's page data.
                        layoutConfigData = SharedKitHelpers.buildLayoutConfigData(TitleSpacingLayout)
                    },
                    subtitle = storyData.subtitle?.textData?.apply {
                        layoutConfigData = SharedKitHelpers.buildLayoutConfigData(SubtitleSpacingLayout)
                    }
                )
            }
        }
    }
}
