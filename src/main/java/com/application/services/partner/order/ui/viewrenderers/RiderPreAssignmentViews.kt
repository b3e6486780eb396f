package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.ui.customview.ExtraRiderRequestView

/**
 * The extra rider request row of the pre-assignment card (the binding types it as a plain View;
 * the layout holds an ExtraRiderRequestView).
 */
internal fun View.bindOrderItem(orderItem: OrderItem, show: Boolean) {
    (this as? ExtraRiderRequestView)?.bindOrderItem(orderItem, show)
}
