package com.application.services.partner.order.ui.fragments

/** Told when the order message sheet's action is tapped: the card's position and the order's id. */
interface OrderMessageActionListener {
    fun onActionResult(position: Int, orderId: String?)
}
