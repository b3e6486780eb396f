/*
 * Collects the flow into the collector only while the owner's lifecycle is at least
 * minActiveState, restarting upstream collection each time it returns there.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> Flow<T>.collectWithLifecycleCoroutine(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    collector: FlowCollector<T>
) =
    flowWithLifecycle(owner.lifecycle, minActiveState).collect(collector)
