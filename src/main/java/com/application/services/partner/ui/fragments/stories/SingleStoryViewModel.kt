package com.application.services.partner.ui.fragments.stories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.data.model.stories.Story
import com.application.services.partner.utils.markdown.MarkdownParser
import kotlinx.coroutines.flow.MutableStateFlow

class SingleStoryViewModel(markdownParser: MarkdownParser) : ViewModel() {

    /**
     * Holds only type 7 page state; every other page type goes to storyLayoutFlow.
     */
    val uiState = MutableLiveData<StoryType7UiState?>(null)

    val storyLayoutFlow = MutableStateFlow<StoryOverlayUiState?>(null)

    /**
     * Must be set before setStoryUiState runs; while it is null, nothing is published.
     */
    var story: Story? = null
}
