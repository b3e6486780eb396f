/*
 * Adds a suspending extension that collects this flow only while the owner's lifecycle is at least
 * minState, passing each value to collector.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> Flow<T>.collectWithLifecycle(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    collector: FlowCollector<T>
) {
    // Suspends until the flow completes or the lifecycle is destroyed; below minState the upstream
    // is cancelled and recollected on return.
    flowWithLifecycle(owner.lifecycle, minState)
        .collect(collector)
}
