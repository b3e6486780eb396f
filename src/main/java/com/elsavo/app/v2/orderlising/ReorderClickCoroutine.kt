/*
 * Repeats a past order from its history row. It shows the loader and requests a repeat through the
 * repository. On success it resets the screen and redirects to the cart; otherwise it posts the
 * returned error.
 */
package com.elsavo.app.v2.orderlising

import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hporderhistoryitem.HPOrderHistoryItemWidgetConfig

internal suspend fun HPOrderHistoryItemWidgetConfig.reorderClickCoroutine(
    viewModel: OrderListingVM
) {
    viewModel.apply {
        loadingLiveData.value = true
        // The order list is republished both before the request and after it returns.
        orderWidgetsLiveData.value = orderWidgets.extractWidgetConfigs()
        // Repeats the order only when both orderNo and orderId are present; otherwise the loader
        // is cleared and nothing is requested.
        if (orderedItem?.orderNo != null && orderedItem?.orderId != null) {
            val result = repository.repeatOrder(
                "REORDER_ORDER_HISTORY", orderedItem!!.orderId!!
            )
            loadingLiveData.value = false
            orderWidgetsLiveData.value = orderWidgets.extractWidgetConfigs()
            // A non-null result.first means success. resetLiveData is set before the cart
            // redirection is posted.
            if (result.first != null) {
                resetLiveData.value = null
                redirectionLiveData.value = RedirectionController.RedirectionRequest(
                    actionType = "CART", args = arrayOf("order_history")
                )
            } else {
                errorLiveData.value = result.second
            }
        } else {
            loadingLiveData.value = false
        }
    }

}
