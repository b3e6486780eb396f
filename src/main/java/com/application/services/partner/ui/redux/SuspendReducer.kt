/*
 * Suspending reducer run from the store's channel; a null result leaves the state unchanged.
 */
package com.application.services.partner.ui.redux

interface SuspendReducer<T : State> {
    suspend fun reduceSuspend(state: T): T?
}
