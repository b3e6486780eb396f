/*
 * Callback through which a row reports which action was taken on the order at a given list
 * position.
 */
package com.application.services.partner.order.ui.fragments

interface OrderActionListener {
    fun onOrderAction(position: Int, action: String?)
}
