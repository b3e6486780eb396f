package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.utils.isNetworkAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one ticket and publishes its data; a failed call and a response with no ticket both set
 * the connection state to 2 or 1 from network reachability.
 */
suspend fun SalesForceViewModel.getSFTicketDetailsCoroutine(
        searchTxt: String?,
        isFromDB: Boolean?,
        source: String?
) {
    // Clears the previous connection state before the new request runs.
    connectionStateEvents.postValue(null)
    val result = supportRepository.getSFTicketDetail(searchTxt, source, isFromDB)
    val response = result.getOrNull()?:run{
        // 2 when the network is reachable, 1 when it is not
        connectionStateEvents.postValue(if(isNetworkAvailable()) 2 else 1)
        feedbackResult.value = Resource.error(message = result.exceptionOrNull()?.message)
        return
    }
    response.ticket?.let { sfTicketList ->
        feedbackResult.value = Resource.success(data = sfTicketList)
        widgetLiveData.value = response.widget
        supportDetailsLiveData.value = response.supportDetails
        val currentUser = curatorLazy.value
        val conversationList = sfTicketList.conversation ?: emptyList()
        // Builds the list items off the main thread; the LiveData fields above are set directly,
        // so the caller is expected to be on the main thread.
        val listItems = withContext(Dispatchers.Default) {
            buildTicketDetailItems(sfTicketList, conversationList, currentUser)
        }
        listItemsLiveData.postValue(listItems)
    }?: run {
        connectionStateEvents.postValue(if(isNetworkAvailable()) 2 else 1)
        feedbackResult.value = Resource.error(message = response.message)
    }
}
