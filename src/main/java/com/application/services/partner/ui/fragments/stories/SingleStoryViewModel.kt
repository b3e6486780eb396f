package com.application.services.partner.ui.fragments.stories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.data.model.stories.Story
import com.application.services.partner.data.model.stories.StoryPageType
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.ImageData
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

    /** True while the story's page content is being prepared. */
    val isLoading = MutableLiveData(false)

    /** The page's overlay content (a type 7 page's config); non-null makes the page inflate its overlay. */
    val pageContent = MutableStateFlow<ImageData?>(null)

    /** Publishes the story's page content, showing the loader meanwhile (runs off the main thread). */
    fun loadStory() {
        isLoading.postValue(true)
        pageContent.value = story?.takeIf { it.pageType == StoryPageType.STORY_PAGE_TYPE_7 }?.pageData?.pageContent
        story?.takeIf { it.pageType != StoryPageType.STORY_PAGE_TYPE_7 }?.pageData?.let {
            storyLayoutFlow.value = StoryOverlayUiState(it.image?.imageData, it.topImage?.imageData, it.title?.textData, it.subtitle?.textData)
        }
        isLoading.postValue(false)
    }
}
