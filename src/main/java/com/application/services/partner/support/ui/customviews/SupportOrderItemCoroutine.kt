package com.application.services.partner.support.ui.customviews

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RiderDetails
import com.application.services.partner.data.model.order.RiderRowData
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder

/**
 * Gathers the order flags, status and rider fields and pushes them into the SupportOrderItem in a
 * single update call.
 */
class SupportOrderItemCoroutine(
    private val item: SupportOrderItem,
    private val orderItem: OrderItem,
    private val riderRow: RiderRowData?,
    private val riderDetails: RiderDetails?,
    private val note: String?
) {
    suspend fun run() {
        // The details show when the order has a rider row (as SupportOrderItem's own binds pass it).
        val isEscalated = riderRow != null
        val status = orderItem.status
        val statusText = riderRow?.buildStatusText()?.toString()
        val phone = riderDetails?.phone
        // A missing rider or a null flag counts as not assigned, never as null.
        val isRiderAssigned = riderDetails?.isRiderAssigned == true
        val image = riderDetails?.image
        val icon = riderDetails?.rowTitle?.icon
        // The row icon may be null when there is no rider or row title; it is passed to OrderingStateAndCurlRecorder.iconFontGlyph as
        // it is.
        val rowTitle = OrderingStateAndCurlRecorder.iconFontGlyph(icon)
        item.updateRiderDetails(
            shouldShowDetails = isEscalated,
            orderStatus = status,
            name = statusText,
            phoneNumber = phone,
            showImage = isRiderAssigned,
            imageUrl = image,
            callText = rowTitle,
            analyticsKey = note,
            orderId = orderItem.id
        )
    }
}
