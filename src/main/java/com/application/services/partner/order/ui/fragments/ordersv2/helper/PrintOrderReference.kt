package com.application.services.partner.order.ui.fragments.ordersv2.helper

/**
 * Wraps an OrderPrinter as a plain no-argument function so it can be passed wherever a () -> Unit
 * callback is expected.
 */
class PrintOrderReference(private val receiver: OrderPrinter) : () -> Unit {
    override fun invoke() {
        receiver.printOrder()
    }
}
