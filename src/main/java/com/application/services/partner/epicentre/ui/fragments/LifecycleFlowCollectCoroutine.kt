/*
 * Collects a flow into a collector only while the owner's lifecycle is at least minActiveState,
 * suspending until the flow ends or the caller is cancelled.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T> LifecycleOwner.lifecycleFlowCollectCoroutine(
    flow: Flow<T>,
    minActiveState: Lifecycle.State,
    collector: FlowCollector<T>
) {
    val lifecycle = lifecycle
    val flowWithLifecycle = flow.flowWithLifecycle(
        lifecycle,
        minActiveState
    )
    // Dropping below the state cancels upstream collection; it restarts on return.
    flowWithLifecycle.collect(collector)
}
