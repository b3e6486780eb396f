/*
 * Collects the flow only while the owner's lifecycle is at least minState; below that state
 * upstream collection stops, and it restarts once the state is reached again.
 */
package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> collectWithLifecycleCoroutine2(
	flow: Flow<T>,
	owner: LifecycleOwner,
	minState: Lifecycle.State,
	collector: FlowCollector<T>
) = flow.flowWithLifecycle(owner.lifecycle, minState).collect(collector)
