package com.application.services.partner.order.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The collapsible order details card: the rows it lists and whether it is expanded. The click
 * handlers flip isExpanded and re-render the card.
 */
class OrderDetailsState(
    var isExpanded: Boolean = false,
    val items: List<ListItem>? = null
) : ListItem
