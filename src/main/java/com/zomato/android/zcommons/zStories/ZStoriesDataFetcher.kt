package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.utils.ApiBaseUrlProvider
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.NetworkResource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Fetches story pages over the network. The repository passes its commons kit tag as the first
 * argument; the page url comes from the action, else the default stories path.
 */
class ZStoriesDataFetcher : ZStoriesNetworkApi {

    companion object {
        const val STORIES_PATH = "gw/stories/collections"
        const val POSTBACK_PARAMS = "postback_params"
    }

    override suspend fun postApiCallForResult(
        apiUrl: String,
        postBody: String?,
        headers: Map<String, Any?>?,
        action: ApiCallActionData?
    ): NetworkResource<ZStoriesResponseData> = postApiCall(apiUrl, postBody, headers, action)

    override suspend fun postApiCall(
        apiUrl: String,
        postBody: String?,
        headers: Map<String, Any?>?,
        action: ApiCallActionData?
    ): NetworkResource<ZStoriesResponseData> {
        val params = HashMap<String, String>(NetworkUtils.getDefaultParams())
        postBody?.let { params[POSTBACK_PARAMS] = it }
        headers?.forEach { (key, value) -> value?.let { params[key] = it.toString() } }
        return try {
            val service = RetrofitHelper.createService(ZStoriesService::class.java, CommonsRegistry.networkTagFor(apiUrl))
            NetworkResource.success(service.fetchStories(action?.url ?: (ApiBaseUrlProvider.getBaseUrl(apiUrl) + STORIES_PATH), params))
        } catch (e: Exception) {
            NetworkResource.error(e.message)
        }
    }
}
