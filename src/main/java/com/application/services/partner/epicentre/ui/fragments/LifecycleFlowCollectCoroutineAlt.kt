/*
 * Gives the same lifecycle-gated collection as the other helper: emissions reach collector only
 * while lifecycle is at least minState, and the call suspends until the flow ends or is cancelled.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T> LifecycleOwner.lifecycleFlowCollectCoroutine(
    flow: Flow<T>,
    minState: Lifecycle.State,
    collector: FlowCollector<T>,
) {
    val flowWithLifecycle = flow.flowWithLifecycle(this.lifecycle, minState)
    flowWithLifecycle.collect(collector)
}
