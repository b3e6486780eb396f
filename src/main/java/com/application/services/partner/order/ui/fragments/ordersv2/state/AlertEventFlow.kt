/*
 * Narrows an untyped upstream to its AlertEvent.MessageAlert values, silently dropping every other
 * value, and collects the upstream anew each time it is collected.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.state

import com.application.services.partner.network.AlertEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AlertEventFlow(private val upstream: Flow<*>) :
    Flow<AlertEvent.MessageAlert> {
    override suspend fun collect(collector: FlowCollector<AlertEvent.MessageAlert>) {
        upstream.collect {
            if (it is AlertEvent.MessageAlert) collector.emit(it)
        }
    }
}
