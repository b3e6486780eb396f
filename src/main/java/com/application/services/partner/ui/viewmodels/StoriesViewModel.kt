package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.stories.Audio
import com.application.services.partner.data.model.stories.StoriesAssets
import com.application.services.partner.data.model.stories.StoriesCampaign
import com.application.services.partner.data.model.stories.Story
import com.application.services.partner.data.repos.StoriesRepo
import com.application.services.partner.ui.fragments.stories.StoryNavigation
import com.application.services.partner.ui.fragments.stories.StoryUiState
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.mediaCaching.VideoPreloader
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StoriesViewModel(
    val repo: StoriesRepo
) : BaseViewModel() {

    /**
     * Created only on first use, so the view model builds no preloader if video is never
     * preloaded.
     */
    val videoPreloader by lazy { VideoPreloader() }

    var loadingState = AcknowledgeType.Default
    var currentStoryKey: String? = null

    //current story state
    val storyUiState = MutableStateFlow(StoryUiState())

    //loading state
    val isLoading = MutableLiveData(false)

    val storiesAssets = MutableLiveData<Resource<StoriesAssets>>()

    /**
     * -1 means no campaign is selected; getCampaign(-1) yields null through getOrNull.
     */
    val selectedCampaignIndex = MutableLiveData(-1)

    val navigationEvents = LiveEvent<StoryNavigation>()

    /** Whether the stories' sound is off; the sound button toggles it and the players follow it. */
    val isMuted = MutableLiveData(false)

    /** The navigation commands as the story pages read them: true pauses the shown story, false plays it. */
    val storyEvent: LiveData<Boolean> = navigationEvents.map { it == StoryNavigation.PAUSED }


    /** Loads the stories assets into [storiesAssets] (loading first, then the response or the error). */
    fun loadStories() {
        viewModelScope.launch { StoriesLoadCoroutine(this@StoriesViewModel).invokeSuspend() }
    }

    fun getCampaign(index: Int): StoriesCampaign? {
        return storiesAssets.value?.data?.campaigns?.getOrNull(index)
    }


    /**
     * Returns null instead of throwing when assets are not loaded, any link in the chain is null,
     * or the index is out of range.
     */
    fun getStories(campaignIndex: Int): List<Story>? {
        return storiesAssets.value?.data?.campaigns
            ?.getOrNull(campaignIndex)
            ?.stories?.result?.collection?.stories
    }

    /**
     * Same null-safe chain as getStories, so an unloaded or out-of-range campaign gives null
     * audio.
     */
    fun getAudio(campaignIndex: Int): Audio? {
        return storiesAssets.value?.data?.campaigns
            ?.getOrNull(campaignIndex)
            ?.stories?.result?.collection?.audio
    }

}
