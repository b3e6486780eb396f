/*
 * Contract for sending a status update for one order item at a list position, and for building a
 * string map of query parameters from a search query, page, filters and flags.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.model.order.OrderItem

interface OrderDetailsApi {

    /**
     * The extras default is a new empty HashMap on each call that omits it.
     */
    fun sendOrderUpdate(
        status: Int,
        item: OrderItem,
        position: Int,
        extras: Map<String, String> = HashMap()
    )

    /**
     * The date bounds default to empty strings and refreshParam to null.
     */
    fun buildQueryParams(
        query: String,
        page: Int,
        filters: List<String>,
        loading: Boolean,
        single: Boolean = true,
        startDate: String = "",
        endDate: String = "",
        refreshParam: String? = null
    ): HashMap<String, String>

    /** buildQueryParams with the last four at their defaults, the form the support sheets call. */
    fun buildQueryParamsWithDefaults(
        query: String,
        page: Int,
        filters: List<String>,
        loading: Boolean
    ): HashMap<String, String> = buildQueryParams(query, page, filters, loading)
}
