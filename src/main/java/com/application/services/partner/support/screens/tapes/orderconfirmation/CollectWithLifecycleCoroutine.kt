/*
 * Collects the flow into the collector only while the owner's lifecycle is at least the given
 * state; flowWithLifecycle cancels collection below that state and restarts it on returning.
 */
package com.application.services.partner.support.screens.tapes.orderconfirmation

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
    flow.flowWithLifecycle(
        lifecycle = owner.lifecycle,
        minActiveState = state
    ).collect(collector)
}
