/*
 * Collects the flow into the collector only while the owner's lifecycle is at least minState.
 * flowWithLifecycle stops upstream collection when the lifecycle drops below that state and starts
 * it again when it comes back.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CollectWithLifecycleInvoker<T>(
    private val flow: Flow<T>,
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val collector: FlowCollector<T>
) {
    /**
     * Suspends until the flow completes, the lifecycle is destroyed, or the calling coroutine is
     * cancelled. Launch it in a coroutine tied to the owner.
     */
    suspend fun collectWithLifecycle() {
        flow.flowWithLifecycle(
            lifecycle = lifecycleOwner.lifecycle,
            minActiveState = minState,
        ).collect(collector)
    }
}
