package com.application.services.partner.ui.fragments.stories

/**
 * The story being shown: its index within the campaign and the campaign's index (-1 while none is
 * chosen, or when none is left after stepping back from the first one), with what the change
 * moved.
 */
data class StoryUiState(
    val currentStory: Int = 0,
    val currentCampaign: Int = -1,
    val changeType: StoryUiType = StoryUiType.TYPE_STORY
)
