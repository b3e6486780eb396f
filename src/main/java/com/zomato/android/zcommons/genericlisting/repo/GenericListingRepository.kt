/*
 * Contract for a listing screen's data source: callers start fetches, polling and document
 * deletion, and observe three LiveData streams for listing results, polled page results and
 * follow-up actions, while onCleared releases polling.
 */
package com.zomato.android.zcommons.genericlisting.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.genericlisting.data.GenericListingData
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface GenericListingRepository {
    fun deleteDocument(docId: String?)
    val listingLiveData : MutableLiveData<NetworkResource<GenericListingData>>
    val actionLiveData : MutableLiveData<ActionItemData>
    val pageLiveData : MutableLiveData<NetworkResource<GenericListingData>>
    fun fetchListing()
    fun onCleared()
    fun startPolling()

}
