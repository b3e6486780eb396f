/*
 * Collects the flow only while the owner's lifecycle is at least the given state, cancelling
 * collection when it drops below and starting it again on return, and suspends until the flow ends
 * or the caller's scope is cancelled.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> Flow<T>.collectWithLifecycleContinuation(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    action: FlowCollector<T>
) = flowWithLifecycle(lifecycleOwner.lifecycle, state).collect(action)
