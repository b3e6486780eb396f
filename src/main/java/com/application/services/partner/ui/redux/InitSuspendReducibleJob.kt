/*
 * Drains the store's action channel, applying each queued suspending reducer in arrival order
 * through ReducerFlowCollector.
 */
package com.application.services.partner.ui.redux

import kotlinx.coroutines.flow.receiveAsFlow

/** Start SuspendReducible channel processing job. */
class InitSuspendReducibleJob(private val store: UniversalReduxStore<State>) {
    suspend fun run() {
        store.actionChannel.receiveAsFlow().collect(ReducerFlowCollector(store))
    }
}
