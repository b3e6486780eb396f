/*
 * Holds a flow, lifecycle owner, minimum state and collector, so that collectWithLifecycle feeds
 * the collector only while the owner's lifecycle is at least minState.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleCollectSuspendB<T : Any>(
    private val flow: Flow<T>,
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val collector: FlowCollector<T>
) {
    /**
     * Suspends the caller for the whole collection; flowWithLifecycle cancels upstream work below
     * minState and restarts it from scratch on return.
     */
    suspend fun collectWithLifecycle() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, minState)
            .collect(collector)
    }
}
