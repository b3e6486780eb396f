/*
 * Fetches story content and action data over the network, and reads or updates cached stories
 * through a DAO, publishing network results to two LiveData streams. observeStories must supply a
 * coroutine scope first; until then launchWithHandler returns null and both requests do nothing.
 * postApiCall and showActionDialog each cancel their own previous job before launching a new one
 * on the IO dispatcher. Each job is paired with a handler that turns uncaught failures into an
 * error resource on the matching LiveData.
 */
package com.zomato.android.zcommons.zStories

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.db.ZStoriesDao
import com.zomato.android.zcommons.zStories.db.ZStoryEntity
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ZStoriesRepositoryImpl(
    val commonsKitTag: String,
    val iZStoryDataFetcher: ZStoriesNetworkApi,
    private val zStoriesDAO: ZStoriesDao
) : ZStoriesRepository {

    /**
     * Null until observeStories runs, and replaced each time it is called.
     */
    var scope: CoroutineScope? = null
    private var detailsJob: Job? = null
    private var dataJob: Job? = null

    /**
     * Fed by postApiCall and by the details handler, and exposed as stories.
     */
    internal val detailsLiveData = MutableLiveData<NetworkResource<ZStoriesResponseData>>()
    /**
     * Receives errors from the data handler, and is exposed as storyTypes.
     */
    internal val dataLiveData = MutableLiveData<NetworkResource<ZStoriesResponseData>>()

    var currentSource = ""

    private inner class DetailsExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            // Cancellation caused by a newer request is not reported as an error; postValue is
            // used because the handler can run off the main thread.
            if (exception !is CancellationException)
                detailsLiveData.postValue(NetworkResource.error<ZStoriesResponseData>())
        }
    }

    private inner class DataExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            if (exception !is CancellationException) {
                dataLiveData.postValue(NetworkResource.error<ZStoriesResponseData>())
                // Data failures are also logged when providers are set.
                AtomicLibUtils.providers?.logThrowable(exception)
            }
        }
    }

    private val detailsExceptionHandler = DetailsExceptionHandler()

    private val dataExceptionHandler = DataExceptionHandler()

    override val stories: MutableLiveData<NetworkResource<ZStoriesResponseData>>
        get() = detailsLiveData

    override fun observeStories(scope: CoroutineScope) {
        this.scope = scope
    }

    override fun postApiCall(
        storyType: String?,
        uniqueId: String?,
        requestBody: Map<String, Any>?,
        zomatoWebActionData: ApiCallActionData?
    ) {
        // Cancelling first keeps an older, slower response from overwriting a newer one.
        detailsJob?.cancel()
        detailsJob = launchWithHandler(detailsExceptionHandler) {
            val response = iZStoryDataFetcher.postApiCall(
                commonsKitTag,
                uniqueId,
                requestBody,
                zomatoWebActionData
            )
            // The response is set on the main thread within detailsJob, so cancelling
            // detailsJob stops this update.
            withContext(Dispatchers.Main) {
                detailsLiveData.value = response
            }
        }
        detailsJob?.start()
    }

    override val storyTypes: MutableLiveData<NetworkResource<ZStoriesResponseData>>
        get() = dataLiveData

    override fun showActionDialog(
        zomatoWebActionData: ApiCallActionData?,
        source: String?,
        webViewEventsTracker: Map<String, Any>?
    ) {
        dataJob?.cancel()
        // A null source keeps the last one, so "feed" followed by null stays "feed".
        currentSource = source ?: currentSource
        // The loader's load receives this repository, the tracker and the action data, and runs on
        // IO under the data handler.
        dataJob = launchWithHandler(dataExceptionHandler, ZVibesDetailsLoader(this, webViewEventsTracker, zomatoWebActionData)::load)
        dataJob?.start()
    }

    /**
     * Combines Dispatchers.IO with the given handler; returns null and launches nothing when no
     * scope has been set.
     */
    fun launchWithHandler(
        element: AbstractCoroutineContextElement,
        block: suspend () -> Unit
    ): Job? = this.scope?.launch(Dispatchers.IO + element) { block() }

    /**
     * A null storyType is looked up as an empty id.
     */
    override suspend fun getStoryData(storyType: String?): ZStoryEntity? = zStoriesDAO.getStoryById(storyType.orEmpty())

    override suspend fun getStoryTypeData(storyType: String?) = zStoriesDAO.getStoryById(storyType.orEmpty())?.story

    /**
     * Unlike the reads, storyType is passed on without mapping null to empty.
     */
    override suspend fun updateStoryView(storyType: String?, viewCount: Int) = zStoriesDAO.updateCurrentStoryIndex(storyType, viewCount)

}
