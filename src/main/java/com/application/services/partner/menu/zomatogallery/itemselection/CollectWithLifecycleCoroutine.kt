package com.application.services.partner.menu.zomatogallery.itemselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collect values from a flow only while the lifecycle is at least in the specified state.
 *
 * This function is implemented as an extension on Flow that uses flowWithLifecycle to
 * only collect values while the Lifecycle is at least in the specified state (RESUMED, STARTED, etc).
 *
 * @param lifecycleOwner The [LifecycleOwner] running the collection.
 * @param minState The [Lifecycle.State] in which to run the [collector].
 * @param collector The action that consumes values emitted by the flow during collection.
 */
inline fun <T> Flow<T>.collectWithLifecycleCoroutine(
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    crossinline collector: suspend (T) -> Unit
) {
    // Runs in lifecycleScope, so collection stops when the owner is destroyed. flowWithLifecycle
    // pauses collection below minState and restarts it on reaching that state again.
    lifecycleOwner.lifecycleScope.launch {
        flowWithLifecycle(
            lifecycleOwner.lifecycle,
            minState
        ).collect {
            collector(it)
        }
    }
}
