/*
 * Collects a flow only while the owner's lifecycle is at least minState, passing each value to the
 * given collector.
 */
package com.application.services.partner.menu.itemselection.multiple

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
    flowWithLifecycle(owner.lifecycle, minState).collect(collector)
}
