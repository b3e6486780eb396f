/*
 * A zero-argument factory that constructs OrderStateHelper2; FACTORY is the instance its companion
 * holder uses.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

class OrderStateHelperFactory : () -> OrderStateHelper2 {
    override fun invoke(): OrderStateHelper2 = OrderStateHelper2()

    companion object {
        val FACTORY = OrderStateHelperFactory()
    }
}
