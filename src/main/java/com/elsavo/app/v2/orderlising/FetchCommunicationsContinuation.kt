package com.elsavo.app.v2.orderlising

import com.elsavo.app.v2.beans.CommunicationsPOJO

/**
 * Publishes the order history communication, or null when none comes back.
 */
suspend fun OrderListingVM.fetchCommunicationsMessage(){

    val page = "order_history"
    // A null result gives a null response, which clears any message shown earlier.
    val pageResponse = getRepository().fetchOrderHistoryMessage(page).data as CommunicationsPOJO?
    val communicationsResponse = pageResponse?.response


    communicationsLiveData.value = communicationsResponse

    // communication is also kept on the interactor
    getInteractor().communications = communicationsResponse
}

/** [fetchCommunicationsMessage] under the name the order listing screen calls it by. */
suspend fun OrderListingVM.fetchCommunications() = fetchCommunicationsMessage()
