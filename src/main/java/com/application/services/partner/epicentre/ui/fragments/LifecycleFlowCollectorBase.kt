package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the flow only while the owner's lifecycle is at least in minState
class LifecycleFlowCollectorBase<T : Any>(
    val flow: Flow<T?>,
    val lifecycleOwner: LifecycleOwner,
    val minState: Lifecycle.State,
    val collector: FlowCollector<T?>
) {
    /**
     * flowWithLifecycle stops collection below minState and restarts the upstream flow when the
     * lifecycle rises again; suspends until cancelled.
     */
    suspend fun collect() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, minState).collect(collector)
    }
}
