/*
 * Refreshes the orders view model's empty state whenever invoked and ignores the count.
 */
package com.application.services.partner.order.ui.fragments

class OrderFragmentLambda(val fragment: OrderFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.ordersViewModel?.updateEmptyState()
    }
}
