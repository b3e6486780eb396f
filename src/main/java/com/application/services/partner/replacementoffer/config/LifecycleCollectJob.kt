package com.application.services.partner.replacementoffer.config

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Launches a coroutine in [lifecycleOwner]'s lifecycle scope that collects [this] flow into
 * [collector] only while the lifecycle is at least [minState].
 */
fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
) {
    // Launching in lifecycleScope ties the job to the owner, so collection is cancelled when the
    // owner is destroyed.
    lifecycleOwner.lifecycleScope.launch {
        // flowWithLifecycle stops collecting below minState and restarts above it, so the
        // collector may see the latest state again.
        flowWithLifecycle(lifecycleOwner.lifecycle, minState).collect(collector)
    }
}
