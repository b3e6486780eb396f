package payments.zomato.paymentkit.paymentspagev5.viewmodel

import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper

// Returns null when there is no response to apply
fun PaymentsOptionsViewModelImpl.applyAllWalletsResponse(responseContainer: GetAllWalletsResponseWrapper?): Unit? {
    // Null when the container or its response is null, so nothing is posted in that case.
    return responseContainer?.response?.let { response ->
        updateItemsFromGetAllWalletsResponse.postValue(response.items)
    }
}
