/*
 * Same lifecycle-gated collection as collectWithLifecycleFlowLambda, written as one chained call;
 * the upstream flow restarts each time the lifecycle returns to minActiveState.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> Flow<T>.collectWithLifecycleLambda(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    collector: FlowCollector<T>
) {
    flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect(collector)
}
