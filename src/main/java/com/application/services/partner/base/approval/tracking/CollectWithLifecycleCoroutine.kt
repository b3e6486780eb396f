/*
 * Collects the flow only while the owner's lifecycle is at least minActiveState, and passes each
 * value to collector. Collection stops when the lifecycle drops below that state and starts again
 * when it returns.
 */
package com.application.services.partner.base.approval.tracking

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
    flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect(collector)
}
