/*
 * After waiting delayMillis, adds orderId to PartnerNetworkCache.blockedKeys, but only if the
 * coroutine was not cancelled during the wait.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.network.PartnerNetworkCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.recordDelayedOrderId(delayMillis: Long, orderId: String) {
    delay(delayMillis)
    if (coroutineContext.isActive) {
        PartnerNetworkCache.blockedKeys.add(orderId)
    }
}
