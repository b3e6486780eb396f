package com.zomato.android.zcommons.zStories

import androidx.lifecycle.MediatorLiveData
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.MainScope

/**
 * Presenter of the lockdown stories screen: asks the repository for the story collection and
 * publishes its first collection, as the piggyback data the story fragments read, on
 * collectionsLiveData.
 */
class LockdownStoriesViewModel(
    val repository: ZStoriesRepository,
    val piggybackData: ZStoryPiggybackData?
) : BottomSheetHost {

    companion object {
        const val INITIAL_POSITION = 0
        const val KEY_STORY_IDS = "story_ids"
    }

    @set:JvmName("setCommonsTagValue")
    var commonsTag: String? = null

    val collectionsLiveData = MediatorLiveData<NetworkResource<ZStoryTypePiggybackData>>().apply {
        addSource(repository.stories) { resource ->
            value = when (resource.status) {
                NetworkResource.Status.SUCCESS -> {
                    val data = resource.data
                    data?.storyCollections?.firstOrNull()?.let { collection ->
                        NetworkResource.success(
                            ZStoryTypePiggybackData(
                                parentStoryId = collection.id.orEmpty(),
                                stories = collection.stories,
                                disableAutoDismiss = collection.disableAutoDismiss ?: false,
                                progressBgColor = data.progressBgColor,
                                progressColor = data.progressColor,
                                activeIndex = collection.activeIndex,
                                shouldShowAnimationSettings = data.shouldShowAnimationSettings,
                                topContainer = collection.topContainer ?: data.topContainer,
                                shouldUseCommonStory = collection.shouldUseCommonStory
                            )
                        )
                    } ?: NetworkResource.error()
                }
                NetworkResource.Status.ERROR -> NetworkResource.error(resource.message)
                else -> NetworkResource.loading()
            }
        }
    }

    init {
        repository.observeStories(MainScope())
    }

    override fun setCommonsTag(tag: String) {
        commonsTag = tag
    }

    /**
     * Requests the stories of the given ids; the result arrives on collectionsLiveData.
     */
    fun getStory(
        storyIds: String,
        postBackParams: String?,
        deeplinkParamsMap: Map<String, Any?>?,
        apiCallActionData: ApiCallActionData?
    ) {
        collectionsLiveData.value = NetworkResource.loading()
        val requestBody = HashMap<String, Any>()
        deeplinkParamsMap?.forEach { (key, value) -> value?.let { requestBody[key] = it } }
        requestBody[KEY_STORY_IDS] = storyIds
        repository.postApiCall(storyIds, postBackParams, requestBody, apiCallActionData)
    }
}
