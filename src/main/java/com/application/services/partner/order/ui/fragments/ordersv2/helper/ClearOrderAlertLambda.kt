/*
 * Returns a copy of an order with its alert cleared; a null order stays null.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.partner.order.models.orders.OrderUIData

val CLEAR_ALERT: (OrderUIData?) -> OrderUIData? = { order ->
    order?.copy(alertConfig = null)
}
