/*
 * Contract that ReasonSelectionBottomSheet casts its parent fragment to: look up an order by id,
 * submit feedback with optional fields defaulting to null and get observable LiveData back, and
 * receive the response.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import androidx.lifecycle.LiveData
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.OrderItem

interface IssueHost {
    fun findOrderItem(orderId: String?): OrderItem?
    fun submitFeedbackRequest(
        orderId: String?,
        id: Int?,
        amount: Float? = null,
        tipValue: Float? = null,
        foodRating: Int? = null,
        deliveryRating: String? = null,
        reasonId: String? = null,
        comments: String? = null
    ): LiveData<*>?

    fun onFeedbackSubmitted(response: FeedbackResponse?)
}
