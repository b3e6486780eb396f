/*
 * Reorders the current order. With the loading flag up, it sends the cached order id to the
 * repository; when a result comes back it clears the cart state and navigates to CART, and
 * otherwise it posts the error.
 */
package com.elsavo.app.v2.orderdetails

import com.elsavo.app.v2.notification.utilities.RedirectionController

internal suspend fun OrderDetailsViewModel.handleReorderClick() {
    loading.setValue(true)
    val interactor = getInteractor() as HPOrderDetailsInteractor
    val orderDetailsResponse = interactor.orderedItemDetailsResponse
    // If there is no cached order or order id, the loader is cleared and the function stops.
    val orderId = orderDetailsResponse?.orderId ?: run {
        loading.setValue(false)
        return
    }
    val source = "order_details"
    val result = (getRepository() as HPOrderDetailsRepository).reorder("REORDER_ORDER_DETAIL", orderId)
    loading.setValue(false)
    if (result.first != null) {
        cartState.setValue(null)
        val redirectionAction = RedirectionController.RedirectionRequest(
            actionType = "CART",
            args = arrayOf(source)
        )
        navigation.setValue(redirectionAction)
    } else {
        error.setValue(result.second)
    }
}
