/*
 * Loads a configurable listing endpoint, polls it on demand and deletes documents, turning each
 * outcome into LiveData values the UI observes. fetchListing feeds listingLiveData with loading,
 * then success or error; startPolling feeds pageLiveData through a poller that stops after its
 * first result; deleteDocument feeds actionLiveData with the server's action or an error toast.
 * Each kind of request keeps its in-flight call or poller in a field, so a repeat call replaces
 * the earlier one, and onCleared has to run to stop an active poller.
 */
package com.zomato.android.zcommons.genericlisting.repo

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.data.DeleteDocumentRequest
import com.zomato.android.zcommons.genericlisting.data.DeleteDocumentResponse
import com.zomato.android.zcommons.genericlisting.data.GenericListingData
import com.zomato.android.zcommons.genericlisting.utils.GenericListingLifecyclePoller
import com.zomato.android.zcommons.utils.ApiBaseUrlProvider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkResource
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.ToastActionData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Response

/**
 * path and queryString follow the base URL for commonsKitTag, and a non-null jsonBody selects the
 * JSON-body request over getData with dataParams.
 */
class GenericListingRepositoryImpl(
    private val commonsKitTag : String,
    private val path: String?,
    private val queryString : String?,
    private val dataParams : String?,
    private val jsonBody : String?,
    private val api: GenericListingApi,
) : GenericListingRepository {
    /**
     * Kept so each new fetchListing can cancel a request still in flight; deleteCall does the same
     * for deletions.
     */
    private var dataCall: Call<GenericListingData>? = null
    private var deleteCall: Call<DeleteDocumentResponse>? = null
    /**
     * Current poller, replaced by startPolling and stopped by onCleared.
     */
    private var poller: GenericListingLifecyclePoller? = null
    override val listingLiveData: MutableLiveData<NetworkResource<GenericListingData>> = MutableLiveData()
    override val actionLiveData: MutableLiveData<ActionItemData> = MutableLiveData()
    override val pageLiveData: MutableLiveData<NetworkResource<GenericListingData>> = MutableLiveData()


    /**
     * Cancels any earlier delete, then sends the id as given, null included, and reports only
     * through actionLiveData.
     */
    override fun deleteDocument(docId: String?) {
        deleteCall?.cancel()
        val url = ApiBaseUrlProvider.getBaseUrl(commonsKitTag) + "gw/user/documents/delete"
        val commitRequest = DeleteDocumentRequest(documentId = docId)
        deleteCall =  api.deleteDocument(url,  commitRequest)
        deleteCall?.enqueue(object : APICallback<DeleteDocumentResponse>() {
            override fun onFailureImpl(call: Call<DeleteDocumentResponse>, t: Throwable) {
                 // A transport failure and a response without actionData both end in the same
                 // generic error toast.
                 actionLiveData.value = ActionItemData(actionType = "show_toast", actionData = ToastActionData(title = TextData(ResourceUtils.getString(R.string.something_went_wrong_generic))))
            }

            override fun onResponseImpl(call: Call<DeleteDocumentResponse>, response: Response<DeleteDocumentResponse?>?) {
                ( response?.body()?.actionData)?.let {
                    actionLiveData.value = it
                } ?: run {
                    actionLiveData.value = ActionItemData(actionType = "show_toast", actionData = ToastActionData(title = TextData(ResourceUtils.getString(R.string.something_went_wrong_generic))))
                }
            }
        })
    }

    override fun onCleared() {
        poller?.stop()
        poller = null
    }

    override fun startPolling() {
        // With no path there is nothing to poll, so the call does nothing.
        val path = path ?: return
        val commonsKitTag = commonsKitTag
                val refreshUrl = ApiBaseUrlProvider.getBaseUrl(commonsKitTag) + path + if (queryString != null) ("?" + queryString) else ""
                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                // toString on a null jsonBody gives the text "null", which is then sent as the
                // body.
                val bodyString = jsonBody.toString()
                val body: RequestBody = bodyString.toRequestBody(mediaType)
                // The old poller is stopped before being replaced, so an older instance does not
                // keep posting.
                poller?.stop()
                val currentPoller = GenericListingLifecyclePoller(commonsKitTag, refreshUrl, body, pageLiveData)
                poller = currentPoller
                poller?.explicitStart(null, object : LifecycleAwarePoller.Listener<GenericListingData?> {
                        // Success needs non-empty snippets at the top level or else in the layout.
                        // For example, snippets = [] with layout.snippets = [x] posts success,
                        // while both empty, or a null layout, posts error.
                        override fun onSuccess(data: GenericListingData?) {
                            val items = data?.snippets
                            if (data == null || items.isNullOrEmpty()) {
                                val layout = data?.layout
                                if (layout != null) {
                                    val sections = layout.snippets
                                    if (!sections.isNullOrEmpty()) {
                                        pageLiveData.postValue(NetworkResource.success(data))
                                    } else {
                                        pageLiveData.postValue(NetworkResource.error())
                                    }
                                }else{
                                    pageLiveData.postValue(NetworkResource.error())
                                }
                            } else {
                                pageLiveData.postValue(NetworkResource.success(data))
                            }
                            // Stopping the captured instance rather than the field ends this
                            // poller after its first result, even if startPolling has since
                            // installed a newer one.
                            currentPoller.stop()
                        }

                        override fun onFailure(e: java.lang.Exception) {
                            pageLiveData.postValue(NetworkResource.error())
                            currentPoller.stop()
                        }
                    }, 0L)
    }
    override fun fetchListing() {
        // Loading is published before the request so observers can show progress, and the previous
        // call is cancelled so its request is dropped.
        listingLiveData.value = NetworkResource.loading()
        dataCall?.cancel()

        val url = ApiBaseUrlProvider.getBaseUrl(commonsKitTag) +
                "${path}${if (queryString != null) ("?" + queryString) else ""}"
        // A non-null jsonBody is sent as a UTF-8 JSON body; otherwise dataParams go to getData.
        dataCall = if (jsonBody != null) {
                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                val bodyString = jsonBody
                val body: RequestBody = bodyString.toRequestBody(mediaType)
                api.callApiOnTapWithJSonContent(url , body)
            } else api.getData(url, dataParams)
        dataCall?.enqueue(object : APICallback<GenericListingData>() {
            override fun onFailureImpl(call: Call<GenericListingData>, t: Throwable) {
                listingLiveData.value = NetworkResource.error()
            }

            override fun onResponseImpl(
                call: Call<GenericListingData?>,
                response: Response<GenericListingData?>?,
            ) {
                // Error results only when both snippet lists are null, which includes a null body;
                // unlike polling, empty lists still count as success here.
                if (response?.body()?.snippets == null && response?.body()?.layout?.snippets == null
                ) {
                    listingLiveData.value = NetworkResource.error()
                } else {
                    if (response?.body() != null) {
                        listingLiveData.value = NetworkResource.success(response.body()!!)
                    } else {
                        listingLiveData.value =
                            NetworkResource.error()
                    }
                }
            }
        })
    }
}
