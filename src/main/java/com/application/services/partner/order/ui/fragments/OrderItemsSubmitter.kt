package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.curateOrderDetailsPage
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Builds the order detail list for [orderItem] and submits it to the adapter.
 */

suspend fun OrderDetailFragment.submitOrderItems(orderItem: OrderItem) {
    // Submits null, clearing the list, when the fragment is detached or there is no view model.
    mAdapter.submitList(context?.let { ctx -> pastOrdersDetailVM?.let { vm -> vm.curateOrderDetailsPage(orderItem, ctx).filterIsInstance<ListItem>() } })
}
