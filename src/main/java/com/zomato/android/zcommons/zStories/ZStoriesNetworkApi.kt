/*
 * Declares two suspend POST calls. Each takes a URL, an optional body, optional headers and
 * optional action data. Both return a NetworkResource of ZStoriesResponseData.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

interface ZStoriesNetworkApi {
    suspend fun postApiCallForResult(
        apiUrl: String,
        postBody: String?,
        headers: Map<String, Any?>?,
        action: ApiCallActionData?
    ): NetworkResource<ZStoriesResponseData>

    suspend fun postApiCall(
        apiUrl: String,
        postBody: String?,
        headers: Map<String, Any?>?,
        action: ApiCallActionData?
    ): NetworkResource<ZStoriesResponseData>
}
