/*
 * Collects the receiver flow into the collector only while the owner's lifecycle is at least
 * minActiveState, suspending until the flow completes or the call is cancelled.
 */
package com.application.services.partner.offer.ui.restaurantselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> Flow<T>.collectWithLifecycleCoroutine(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    collector: FlowCollector<T>
) {
    flowWithLifecycle(owner.lifecycle, minActiveState).collect(collector)
}
