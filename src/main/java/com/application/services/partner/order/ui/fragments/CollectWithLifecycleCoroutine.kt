/*
 * Gathers what a lifecycle-aware flow collection needs so that a single suspend call can run it
 * from a coroutine.
 */
package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectWithLifecycleCoroutine(
    private val flow: Flow<Any?>,
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val collector: FlowCollector<Any?>
) {
    /**
     * The upstream runs only while the lifecycle is at least minState, and restarts above it; this
     * suspends until completion or cancellation.
     */
    suspend fun collect() {
        flow
            .flowWithLifecycle(lifecycleOwner.lifecycle, minState)
            .collect(collector)
    }
}
