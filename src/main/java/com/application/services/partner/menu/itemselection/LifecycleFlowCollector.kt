package com.application.services.partner.menu.itemselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [flow] with the given lifecycle awareness.
 */
suspend fun <T> collectWithLifecycle(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    collector: FlowCollector<T>
) = flow.flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect(collector)
