/*
 * Groups nullable cart, store and customer value types under one outer class, and every property
 * defaults to null.
 */
package com.library.zomato.jumbo2.tables

class CartUIEvent {
    data class CartValue(
        val catalogTotalCost: Double? = null,
        val cartFinalCost: Double? = null,
        val cartItemCount: Int? = null,
        val cartCallType: CartCallType? = null
    )

    data class Store(
        val storeId: String? = null
    )

    data class Customer(
        val customerId: String? = null
    )
}
