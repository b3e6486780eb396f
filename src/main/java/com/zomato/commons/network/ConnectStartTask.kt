/*
 * Stamps the wall-clock connect start into the call's metric entry, creating the entry when
 * absent. ConnectEndTask or ConnectFailedTask later turns it into a duration.
 */
package com.zomato.commons.network

import com.zomato.commons.network.models.CallMetric

internal class ConnectStartTask(private val owner: MetricsEventListener) : () -> Unit {
    override fun invoke() {
        val connectStartTime = System.currentTimeMillis()
        if (owner.metrics.containsKey(owner.callKey))
            owner.metrics[owner.callKey]?.connectTime = connectStartTime
        else
            owner.metrics[owner.callKey] = CallMetric(connectTime = connectStartTime)
    }
}
