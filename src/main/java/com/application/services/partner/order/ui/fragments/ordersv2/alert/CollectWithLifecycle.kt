/*
 * Collects the flow only while the owner's lifecycle is at least the given state, cancelling
 * upstream below it and restarting on return.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.alert

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    collector: FlowCollector<T>
) {
    flowWithLifecycle(lifecycleOwner.lifecycle, state).collect(collector)

}
