/*
 * Packs a flow, a lifecycle owner, a minimum state and a collector into a suspend block taking a
 * CoroutineScope, as a launch body does.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the flow only while the owner's lifecycle is at least minActiveState
class LifecycleFlowCollectorAlt2<T>(
    private val flow: Flow<T>,
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val collector: FlowCollector<T>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Below minActiveState, flowWithLifecycle cancels upstream collection and starts it again
        // when the state is regained. The call returns only when the flow completes or is
        // cancelled.
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect(collector)
    }
}
