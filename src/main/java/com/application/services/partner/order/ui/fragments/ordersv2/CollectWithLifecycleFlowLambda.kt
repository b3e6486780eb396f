/*
 * Collects the receiver flow into collector only while lifecycleOwner's lifecycle is at least
 * minActiveState, suspending the caller until collection ends.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> Flow<T>.collectWithLifecycleFlowLambda(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    collector: FlowCollector<T>
) {
    val lifecycleFlow = this@collectWithLifecycleFlowLambda.flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
    // Upstream collection is cancelled when the lifecycle drops below minActiveState and restarted
    // when it climbs back.
    lifecycleFlow.collect(collector)
}
