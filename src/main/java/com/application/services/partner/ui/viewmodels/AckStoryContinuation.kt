/*
 * Acknowledges the story now on screen by sending its campaign's asset, entity ID and entity type,
 * plus the loading state, to the repo.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.model.stories.StoriesCampaign
import com.application.services.partner.data.model.stories.StoryAckRequest
import com.application.services.partner.ui.fragments.stories.StoryUiState

private suspend fun StoriesViewModel.ackStory(storyCampaign: StoriesCampaign) {
    val storyUiState = storyUiState.value as StoryUiState
    val storyIndex = storyUiState.currentStory
    // storyIndex is sent one higher than currentStory, so the story at index 0 goes out as 1.
    repo.acknowledge(
        loadingState, StoryAckRequest(
            actionID = storyCampaign.assetID,
            entityId = storyCampaign.entityID,
            entityType = storyCampaign.entityType,
            storyIndex = storyIndex + 1
        )
    )
}
