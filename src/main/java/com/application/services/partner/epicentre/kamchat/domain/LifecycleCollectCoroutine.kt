/*
 * Collects a flow into a collector only while the owner's lifecycle is at least minState.
 * flowWithLifecycle stops collection when the lifecycle drops below that state and starts it again
 * when the state is reached.
 */
package com.application.services.partner.epicentre.kamchat.domain

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleCollectCoroutine(
    private val flow: Flow<Any?>,
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val collector: FlowCollector<Any?>
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend operator fun invoke() {
        flow.flowWithLifecycle(owner.lifecycle, minState).collect(collector)
    }
}
