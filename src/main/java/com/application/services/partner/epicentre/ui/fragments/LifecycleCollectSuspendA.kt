/*
 * Holds a flow, lifecycle owner, minimum state and collector, so that collectWithLifecycle
 * delivers values only while the lifecycle is at least minState.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleCollectSuspendA<T : Any>(
    private val flow: Flow<T>,
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val collector: FlowCollector<T>
) {
    /**
     * Suspends until the flow completes or the caller is cancelled; below minState the upstream
     * collection is cancelled, and it restarts when the state returns.
     */
    suspend fun collectWithLifecycle() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, minState)
            .collect(collector)
    }
}
