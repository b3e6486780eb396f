/*
 * Immutable snapshot of the order pool keyed by order id, with a loading flag and an optional
 * one-shot error message.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.state

import com.application.services.partner.order.models.orders.OrderUIData
import com.application.services.partner.utils.OneShotValue

data class OrderPoolState(
    val orderPool: Map<String, OrderUIData> = emptyMap(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null
)
