/*
 * Turns a chosen star rating into a redirection to the full-screen order rating page, carrying the
 * current order's id.
 */
package com.elsavo.app.v2.orderdetails

import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.rating.RatingIntentDataV2

class RateOrderLambda(private val fragment: HPOrderDetailsSummaryFragment) : (Int) -> Unit  {
    override fun invoke(rating: Int) {
        val interactor = fragment.viewModel.interactor as HPOrderDetailsInteractor
        val orderDetailsResponse = interactor.orderedItemDetailsResponse
        if (orderDetailsResponse != null) {
            // A null orderId drops the rating here.
            val orderId = orderDetailsResponse.orderId?.toInt() ?: return
            val bundle = RatingIntentDataV2(
                orderId = orderId, selectedRating = rating
            )
            // Setting redirectionEvent hands navigation to its observers; e.g. rating 4 on order
            // 12 sends RatingIntentDataV2(12, 4) plus the string "order_details".
            fragment.viewModel.redirectionEvent.value = RedirectionController.RedirectionRequest(
                "ORDER_RATE_FULL_SCREEN", args = arrayOf(bundle, "order_details")
            )
        }
    }

}
