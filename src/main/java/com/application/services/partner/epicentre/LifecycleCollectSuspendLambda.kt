package com.application.services.partner.epicentre

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the flow into the collector only while the owner's lifecycle is at least minActiveState.
class LifecycleCollectSuspendLambda<T>(
    val flow: Flow<T>,
    val lifecycleOwner: LifecycleOwner,
    val minActiveState: Lifecycle.State,
    val collector: FlowCollector<T>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection pauses below minActiveState and restarts when the state is reached again, so
        // upstream work runs again on each restart.
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect(collector)
    }
}
