/*
 * Turns each MessageAlert into its message text, emitting only text that is non-null and not
 * blank, so a message of three spaces emits nothing.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.state

import com.application.services.partner.network.AlertEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AlertMessageFlow(private val upstream: Flow<AlertEvent.MessageAlert>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            it.message
                ?.takeUnless { it.isBlank() }
                ?.let { alertMessage -> collector.emit(alertMessage) }
        }
    }
}
