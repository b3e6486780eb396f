/*
 * Callback that reports an order count together with the selected tab's name.
 */
package com.application.services.partner.order.ui.fragments

interface OrderStatusListener {
    fun onOrderStatusChanged(count: Int, selectedTab: String)
}
