/*
 * Closes the connect timing for a failed attempt. It turns the start timestamp stored in
 * connectTime into elapsed milliseconds and marks the connection FAILED. It runs under
 * MetricsEventListener's lock on the shared metrics map.
 */
package com.zomato.commons.network

import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.zomato.commons.network.models.CallMetric

internal class ConnectFailedTask(private val owner: MetricsEventListener) : () -> Unit {
    override fun invoke() {
        val connectedFailedTime = System.currentTimeMillis()
        // Example: a start stamp of 2000 and a failure at 2300 give connectTime 300. A missing
        // entry falls back to a fresh clock read and gives roughly zero.
        val connectTime =
            connectedFailedTime - (owner.metrics[owner.callKey]?.connectTime ?: System.currentTimeMillis())
        if (owner.metrics.containsKey(owner.callKey)) {
            owner.metrics[owner.callKey]?.connectTime = connectTime
            owner.metrics[owner.callKey]?.connectionState = AppRequestMetric.ConnectionState.FAILED
        } else {
            owner.metrics[owner.callKey] =
                CallMetric(connectTime = connectTime, connectionState = AppRequestMetric.ConnectionState.FAILED)
        }
    }
}
