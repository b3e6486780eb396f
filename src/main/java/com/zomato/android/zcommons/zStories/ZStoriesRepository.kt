package com.zomato.android.zcommons.zStories

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.db.ZStoryEntity
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineScope

/**
 * Source of the stories screens: the story details and the story types as live data, the calls
 * that fill them, and the locally stored story state.
 */
interface ZStoriesRepository {

    val stories: MutableLiveData<NetworkResource<ZStoriesResponseData>>

    val storyTypes: MutableLiveData<NetworkResource<ZStoriesResponseData>>

    fun observeStories(scope: CoroutineScope)

    fun postApiCall(
        storyType: String?,
        uniqueId: String?,
        requestBody: Map<String, Any>?,
        zomatoWebActionData: ApiCallActionData?
    )

    fun showActionDialog(
        zomatoWebActionData: ApiCallActionData?,
        source: String?,
        webViewEventsTracker: Map<String, Any>?
    )

    suspend fun getStoryData(storyType: String?): ZStoryEntity?

    suspend fun getStoryTypeData(storyType: String?): Any?

    suspend fun updateStoryView(storyType: String?, viewCount: Int)
}
