/*
 * Returns true only for the adapter's last position when that row is not an OrderItem; with 5
 * rows, only position 4 can match.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.model.order.OrderItem

class IsLastOrderItemPredicate(
    private val fragment: OrderFragment
) : Function1<Int, Boolean> {

    override fun invoke(p1: Int): Boolean {
        val adapter = fragment.mAdapter
        val itemCount = adapter.itemCount

        if (p1 == itemCount - 1) {
            val currentList = adapter.currentList
            if (currentList.getOrNull(p1) !is OrderItem) {
                return true
            }
        }
        return false
    }
}
