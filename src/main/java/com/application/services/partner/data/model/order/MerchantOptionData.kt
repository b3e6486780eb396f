package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The yes / no row under an order card that asks the merchant to accept a cancellation request. */
data class MerchantOptionData(
    val orderItem: OrderItem
) : ListItem
