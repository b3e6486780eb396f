package com.elsavo.app.v2.switchoutletbottomsheet

/**
 * The order-cost contract of a host screen of the switch-outlet sheet: a host (activity) that
 * implements [OrderCostEventListener] is told when the outlet, and with it the order's costs,
 * changed.
 */
class OrderCostViewModel {

    interface OrderCostEventListener {
        fun onEvent(event: OrderCostEvent)
    }

    sealed class OrderCostEvent {

        /** The outlet was switched ([data]: the switch's result). */
        class SwitchOutlet(val data: List<Any?>) : OrderCostEvent()
    }
}
