/*
 * Fetches story data through the repository's fetcher, sending its current source, params and
 * action. On the main thread it then stores the response's post body params as the new source and
 * publishes the response to the repository's live data.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ZVibesDetailsLoader(
    private val repository: ZStoriesRepositoryImpl,
    private val params: Map<String, Any>?,
    private val actionData: ApiCallActionData?
) {
    suspend fun load() {
        // The current source is read before the fetch, so the source stored afterwards only
        // affects the next load.
        val response = repository.iZStoryDataFetcher.postApiCallForResult(
            repository.commonsKitTag,
            repository.currentSource,
            params,
            actionData
        )
        // Results are published on the main thread within dataJob, so cancelling dataJob stops
        // this update.
        withContext(Dispatchers.Main) {
            // A null data or post body replaces the previous source instead of keeping it.
            repository.currentSource = response.data?.postBodyParams ?: ""
            // LiveData's value setter must run on the main thread, which the surrounding
            // withContext block guarantees.
            repository.dataLiveData.value = response
        }
    }
}
