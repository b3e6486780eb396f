/*
 * Holds the state for the FSSAI details screen: the fetched response, a filter string, list items
 * for a RecyclerView and optional video details, each list or video value published through
 * LiveData. curateRvData turns a response into list items away from the main thread, and
 * updateViewState then reads the current list result to pick a connection state code that
 * BaseViewModel exposes.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.FssaiDetailsResponse
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.YoutubeVideoDetails
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FssaiDetailsViewModel(
    internal val repository: SupportRepository
) : BaseViewModel() {

    var fssaiDetails: FssaiDetailsResponse? = null
    /**
     * Parses dates as they arrive, while displayDateFormat renders them for the user; both are
     * shared with whatever code receives this view model.
     */
    internal val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    internal val displayDateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    var currentFilter = ""

    internal val _rvDataLiveData = MutableLiveData<Resource<List<ListItem>>>()
    /**
     * Exposes the same MutableLiveData object as the backing field, not a read-only view of it.
     */
    val rvDataResult = _rvDataLiveData

    /**
     * Starts as null, so observers see no video until a value is posted.
     */
    internal val _videoDetailsLiveData = MutableLiveData<YoutubeVideoDetails?>(null)
    val videoDetailsResult: LiveData<YoutubeVideoDetails?> = _videoDetailsLiveData

    internal suspend fun curateRvData(
        fssaiDetails: FssaiDetailsResponse
    ): List<ListItem> {
        val result = ArrayList<ListItem>()
        // The curator writes into result through this view model; because withContext suspends
        // until that work ends, the returned list is complete.
        withContext(Dispatchers.Default) {
            FssaiDetailsCurateRvData(fssaiDetails, result,
                this@FssaiDetailsViewModel
            ).curateRvData()
        }
        return result
    }

    // Connection state codes: 1 no network, 2 loading failed, 3 nothing to show
    internal fun updateViewState() {
        // Null and empty data are handled alike; for example empty data with network up and status
        // ERROR posts 2, while any non-empty data posts null.
        if (_rvDataLiveData.value?.data.isNullOrEmpty()) {
            if (!isNetworkAvailable()) {
                connectionState.postValue(1)
            } else {
                if (_rvDataLiveData.value?.status == Resource.Status.ERROR) {
                    connectionState.postValue(2)
                } else {
                    connectionState.postValue(3)
                }
            }
        } else {
            connectionState.postValue(null)
        }
    }

}
