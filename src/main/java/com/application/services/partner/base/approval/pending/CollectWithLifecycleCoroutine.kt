/*
 * Collects a flow only while the owner's lifecycle is at least minActiveState, cancelling
 * collection when it drops below and collecting again once that state is reached.
 */
package com.application.services.partner.base.approval.pending

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> Flow<T>.collectWithLifecycle(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    collector: FlowCollector<T>,
) {
    return flowWithLifecycle(
        lifecycle = owner.lifecycle,
        minActiveState = minActiveState,
    ).collect(collector)
}
