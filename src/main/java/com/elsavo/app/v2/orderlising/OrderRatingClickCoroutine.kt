/*
 * Turns a rating tap on an order-history row into a full-screen rating redirection posted through
 * the view model. If the order lacks an id or a number, it posts a generic error toast instead.
 */
package com.elsavo.app.v2.orderlising

import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.rating.RatingIntentDataV2
import com.elsavo.app.v2.widgets.hporderhistoryitem.HPOrderHistoryItemWidgetConfig

internal suspend fun HPOrderHistoryItemWidgetConfig.orderRatingClickCoroutine(viewModel: OrderListingVM) {
    // A row with no orderedItem returns here with no toast and no redirection.
    val orderedItem = this.orderedItem ?: return
    val orderNumber = orderedItem.orderNo
    val orderId = orderedItem.orderId
    if (orderId != null && orderNumber != null) {
        // The rating starts at 0, and the orderNumber field receives orderId.
        val ratingData = RatingIntentDataV2(
            selectedRating = 0,
            orderNumber = orderId
        )
        viewModel.redirectionLiveData.value = RedirectionController.RedirectionRequest(
            args = arrayOf(ratingData, "order_history"),
            actionType = "ORDER_RATE_FULL_SCREEN"
        )
    } else
        viewModel.toastLiveData.value = HPToastPOJO(WApplication.instance.getString(R.string.something_went_wrong))
}
