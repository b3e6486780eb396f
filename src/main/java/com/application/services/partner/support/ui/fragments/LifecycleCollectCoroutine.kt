/*
 * Collects a flow into the given collector only while the owner's lifecycle is at least minState.
 * Collection is cancelled below that state and restarted when the lifecycle returns to it.
 */
package com.application.services.partner.support.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> Flow<T>.collectWithLifecycle(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    collector: FlowCollector<T>
) {
    val lifecycle = owner.lifecycle
    flowWithLifecycle(lifecycle, minState)
        .collect(collector)
}
