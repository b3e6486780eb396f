/*
 * Collects a flow into the given collector only while the owner's lifecycle is at least the given
 * state, so collection stops and restarts as the lifecycle moves.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class CollectWithLifecycleCoroutine2<T>(
    private val flow: Flow<T>,
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val collector: FlowCollector<T>,
) {

    /**
     * Suspends for as long as the lifecycle-bound flow is being collected.
     */
    suspend fun run() {
        lifecycleOwner.lifecycle.let { lifecycle ->
            flow.flowWithLifecycle(lifecycle, state).collect(collector)
        }
    }

}
