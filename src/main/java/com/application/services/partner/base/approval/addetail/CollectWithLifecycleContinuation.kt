package com.application.services.partner.base.approval.addetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the flow into the collector only while the owner's lifecycle is at least minActiveState.
suspend fun <T> collectWithLifecycle(
  flow: Flow<T>,
  lifecycleOwner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  collector: FlowCollector<T>
) {
  // Gate the flow by the lifecycle and collect it.
  flow.flowWithLifecycle(
    lifecycle = lifecycleOwner.lifecycle,
    minActiveState = minActiveState
  ).collect(collector)
}
