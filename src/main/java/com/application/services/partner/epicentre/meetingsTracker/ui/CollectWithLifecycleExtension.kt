package com.application.services.partner.epicentre.meetingsTracker.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Non-suspending form of [collectWithLifecycleCoroutine] for screens: launches in [owner]'s
 * lifecycle scope and hands each value to [collector] only while [owner] is at least
 * [lifecycleState].
 */
fun <T> Flow<T>.collectWithLifecycleCoroutine(
    owner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    collector: (T) -> Unit
) {
    val flow = this
    owner.lifecycleScope.launch {
        collectWithLifecycleCoroutine(flow, owner, lifecycleState) { collector(it) }
    }
}
