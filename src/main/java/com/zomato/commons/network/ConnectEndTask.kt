/*
 * Closes the connect timing for the owner's call key. It turns the start timestamp left in
 * connectTime into an elapsed duration and marks the connection established. It runs inside
 * MetricsEventListener's lock on the shared metrics map.
 */
package com.zomato.commons.network

import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.zomato.commons.network.models.CallMetric

internal class ConnectEndTask(private val owner: MetricsEventListener) : () -> Unit {
    override fun invoke() {
        val connectEndTime = System.currentTimeMillis()
        // Example: ConnectStartTask stored 1000 and the connection ends at 1250, so connectTime
        // becomes 250. With no entry, the fallback is a second clock read, so the duration comes
        // out near zero.
        val connectTime =
            connectEndTime - (owner.metrics[owner.callKey]?.connectTime ?: System.currentTimeMillis())
        if (owner.metrics.containsKey(owner.callKey)) {
            owner.metrics[owner.callKey]?.connectTime = connectTime
            owner.metrics[owner.callKey]?.connectionState = AppRequestMetric.ConnectionState.ESTABLISHED
        } else {
            owner.metrics[owner.callKey] =
                CallMetric(connectTime = connectTime, connectionState = AppRequestMetric.ConnectionState.ESTABLISHED)
        }
    }
}
