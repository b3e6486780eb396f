/*
 * Collects a nullable flow only while the owner's lifecycle is at least the given state, passing
 * each value to the collector; the call suspends until collection ends.
 */
package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> collectWithLifecycleCoroutine3(
    flow: Flow<T?>,
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    collector: FlowCollector<T?>
) {
    flow.flowWithLifecycle(lifecycleOwner.lifecycle, state)
        .collect(collector)
}
