package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.ui.viewinteractions.OrderSupportListener

/** Opens support for [order] (the order's screen, where its help is reached). */
fun OrderSupportListener.openSupport(order: OrderItem) = openOrderItem(order)
