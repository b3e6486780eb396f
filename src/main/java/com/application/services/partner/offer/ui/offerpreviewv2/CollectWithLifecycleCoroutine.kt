/*
 * Collects the flow only while the owner's lifecycle is at least the given state. Collection stops
 * below that state and restarts when the lifecycle returns to it, and each value goes to the
 * collector.
 */
package com.application.services.partner.offer.ui.offerpreviewv2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> Flow<T>.CollectWithLifecycleCoroutine(lifecycleOwner: LifecycleOwner,
                                                      lifecycleState: Lifecycle.State,
                                                      collector: FlowCollector<T>) =
    flowWithLifecycle(lifecycleOwner.lifecycle, lifecycleState).collect(collector)
