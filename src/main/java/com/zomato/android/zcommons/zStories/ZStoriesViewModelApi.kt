/*
 * Declares the view-model side of stories. postApiCall and showActionDialog return nothing, while
 * the fetch and update calls suspend and return their results directly.
 */
package com.zomato.android.zcommons.zStories

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.db.StoryDbEntry
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

interface ZStoriesViewModelApi {
    fun observeStories(scope: CoroutineScope)

    fun postApiCall(
        apiUrl: String,
        postBody: String?,
        headers: Map<String, Any?>?,
        action: ApiCallActionData
    )

    /**
     * The result is typed Any?, so callers must cast it to the type they expect.
     */
    suspend fun fetchStoryTypeData(parentId: String?): Any?

    suspend fun fetchStoryData(parentId: String?): StoryDbEntry?

    fun showActionDialog(actionUI: ApiCallActionData, title: String, params: Map<String, Any?>?)

    suspend fun updateStoryView(parentId: String, currentPos: Int)

    /**
     * storiesLiveData always holds a resource value, while storyTypeLiveData also allows null, so
     * observers of the latter need a null check.
     */
    val storiesLiveData: MutableLiveData<NetworkResource<ZStoriesResponseData>>
    val storyTypeLiveData: MutableLiveData<NetworkResource<ZStoriesResponseData>?>
}
