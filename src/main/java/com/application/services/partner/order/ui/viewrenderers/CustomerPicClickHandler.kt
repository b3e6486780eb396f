/*
 * Handles taps on a customer picture in an order item row: it logs an analytics event with the
 * order id, then opens the customer image through the holder's listener when a URL exists.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder
import com.application.services.partner.ui.viewrenderers.ImageRowData

class CustomerPicClickHandler(val holder: OrderItemViewHolder) :
    Function2<View, View, Unit> {
    override fun invoke(otherview: View, view: View) {
        val orderItem = holder.item ?: return
        AnalyticsEvent("ci_customer_pic_tap", arrayOf(orderItem.orderId)).send()
        // A null or blank URL stops here, after the tap has already been logged.
        val imageUrl = orderItem.customerImageUrl?.takeIf { it.isNotBlank() } ?: return
        holder.listener?.onItemClicked(ImageRowData(listOf(imageUrl)), position = 0)
    }
}
