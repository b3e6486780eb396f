package com.application.services.partner.epicentre.meetingsTracker.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend wrapper around [flowWithLifecycle] + [collect]: collects [flow] into
 * [collector] only while [owner]'s lifecycle is at least [minState].
 */
suspend fun <T> collectWithLifecycleCoroutine(
    flow: Flow<T>,
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    collector: FlowCollector<T>
) {
    // Collection pauses below minState and resumes later; this suspends until the flow completes
    // or the caller is cancelled.
    flow.flowWithLifecycle(owner.lifecycle, minState)
        .collect(collector)
}
