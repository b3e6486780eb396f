/*
 * Refetches the order item on the rejection fragment, whatever action id arrives.
 */
package com.application.services.partner.order.ui.fragments

class RejectionRetryObserver(
    private val fragment: OrderRejectionFragment
) : (Int) -> Unit {
    override fun invoke(actionId: Int) {
        fragment.fetchOrderItem()
    }
}
