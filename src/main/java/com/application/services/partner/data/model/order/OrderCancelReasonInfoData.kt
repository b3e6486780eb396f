package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A row of an order's cancel request: its title and the reason given; a blank one is not shown.
 */
data class OrderCancelReasonInfoData(
    val title: String? = null,
    val reason: String? = null,
) : ListItem
