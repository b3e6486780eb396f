package com.application.services.partner.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects this [Flow] in the lifecycle scope of [lifecycleOwner], only while its lifecycle
 * is at least in [minActiveState].
 *
 * @param lifecycleOwner The lifecycle to respect
 * @param minActiveState The minimum Lifecycle state to be in to trigger value collections.
 * Defaults to `Lifecycle.State.STARTED`.
 */
fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
) {
    // Launches a new coroutine and returns at once, so the caller does not suspend until
    // collection ends; collection stops when the lifecycle is destroyed.
    lifecycleOwner.lifecycleScope.launch {
        flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect(collector)
    }
}
