/*
 * Reports a support tap on the order detail screen. The listener is notified only when
 * supportListener, the order item and an issue type derived from it are all present. The source
 * screen falls back to "order_details_screen" when it is null or blank. The analytics event is
 * tracked in every case, with null order fields when orderItem is null.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.utils.AppPreferences2

internal suspend fun orderDetailIssueCoroutine(fragment: OrderDetailFragment, orderItem: OrderItem?) {
    fragment.supportListener?.let {
        val orderItem = orderItem ?: return@let
        val issueType = SupportOrderIssueDetail.getFromOrderItem(orderItem) ?: return@let
        val sourceScreen = fragment.sourceScreen?.let {
            if (it.isBlank()) null else it
        } ?: "order_details_screen"
        it.onSupportIssueSubmitted(issueType, sourceScreen)
    }
    AnalyticsEvent("past_order_detail_support_tap", "order_details_screen", fragment.resId, AppPreferences2.getUserId(), orderItem?.id, orderItem?.status).track()
}
