package com.application.services.partner.order.ui.fragments.timeout

import androidx.lifecycle.Observer
import com.application.services.partner.network.AlertEvent

/**
 * Live order events on the timeout screen: each event reloads the timed-out orders quietly, so an
 * order that changed state leaves or updates the list.
 */
class OrderTimeoutEventHandler(private val fragment: TimeoutFragment) : Observer<AlertEvent?> {
    override fun onChanged(value: AlertEvent?) {
        if (value != null) {
            fragment.refreshTimeouts()
        }
    }
}
