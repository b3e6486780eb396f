/*
 * A case-insensitive substring test on an order's searchText. A blank query matches every order,
 * and an order with null or blank searchText never matches a non-blank query.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.partner.order.models.orders.OrderUIData

class OrderSearchMatcher(
    private val searchQuery: String
) : (OrderUIData) -> Boolean {

    override fun invoke(orderObject: OrderUIData): Boolean =
        when {
            searchQuery.isBlank() -> true
            orderObject.searchData?.searchText.isNullOrBlank() -> false
            else -> orderObject.searchData?.searchText?.contains(
                searchQuery,
                ignoreCase = true
            ) ?: false
        }

}
