package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [flow] into [collector] only while [lifecycleOwner] is at least in [state].
 */
suspend fun collectWithLifecycle(
    flow: Flow<Any?>,
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    collector: FlowCollector<Any?>
) {
    // flowWithLifecycle cancels upstream collection below state and restarts it on return, so the
    // flow may be collected again from the start each time.
    flow.flowWithLifecycle(lifecycleOwner.lifecycle, state).collect(collector)
}
