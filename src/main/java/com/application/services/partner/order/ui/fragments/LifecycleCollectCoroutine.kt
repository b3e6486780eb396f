/*
 * Collects a flow only while the owner's lifecycle is at least the given state, sending each item
 * to the collector.
 */
package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> collectWithLifecycle(
    flow: Flow<T>,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    collector: FlowCollector<T>
) {
    // flowWithLifecycle cancels the upstream when the lifecycle drops below the state and restarts
    // it when it returns, so a cold flow runs again from the start. The call suspends until the
    // flow completes or the caller is cancelled.
    flow.flowWithLifecycle(owner.lifecycle, state).collect(collector)
}
