/*
 * Called with an Int it ignores, this asks the sheet's listener for this order's pickup delay and,
 * if both exist, observes it for the sheet's view lifecycle using a KptDelayStateObserver.
 */
package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.Observer

class KptDelayObserver(val sheet: KPTDelayBottomSheet, val orderId: String) : (Int) -> Unit {
    override fun invoke(it: Int) {
        val listener = sheet.listener
        if (listener != null) {
            val pickupDelay = listener.fetchPickupDelay(orderId)
            if (pickupDelay != null) {
                // A missing listener or pickup delay skips observing altogether.
                val viewLifecycleOwner = sheet.viewLifecycleOwner
                val kptDelayStateObserver = KptDelayStateObserver(sheet, orderId)
                pickupDelay.observe(viewLifecycleOwner, Observer(kptDelayStateObserver))
            }
        }
    }
}
