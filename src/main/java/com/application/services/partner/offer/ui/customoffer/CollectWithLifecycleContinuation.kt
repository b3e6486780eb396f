/*
 * Collects the flow only while the owner's lifecycle is at least minActiveState. Collection stops
 * below that state and restarts from upstream when it is reached again, and each item goes to
 * collector.
 */
package com.application.services.partner.offer.ui.customoffer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    collector: FlowCollector<T>
) {
    this.flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect(collector)
}
