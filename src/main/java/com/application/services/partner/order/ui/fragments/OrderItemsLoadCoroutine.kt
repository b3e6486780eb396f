/*
 * Builds the order detail page for one order item and hands it to the fragment's adapter. The view
 * model curates the rows off the main thread, and the result is submitted when the suspend call
 * resumes.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.curateOrderDetailsPage
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderItemsLoadCoroutine(val fragment: OrderDetailFragment, val item: OrderItem) {
    suspend fun load() {
        var list: List<ListItem>? = null
        val adapter = fragment.mAdapter
        val context2 = fragment.context
        if (context2 != null) {
            val pastOrdersDetailVM = fragment.pastOrdersDetailVM
            if (pastOrdersDetailVM != null) {
                // The order detail page items are built off the main thread.
                list = withContext(Dispatchers.Default) {
                    // filterIsInstance keeps only the curated entries that are ListItem and drops
                    // the rest.
                    pastOrdersDetailVM.curateOrderDetailsPage(item, context2).filterIsInstance<ListItem>()
                }
            }
        }
        // This also runs when the context or view model is missing, so the adapter then receives a
        // null list.
        adapter.submitList(list)
    }
}
