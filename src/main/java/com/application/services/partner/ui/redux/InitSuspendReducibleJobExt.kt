package com.application.services.partner.ui.redux

/**
 * Runs the store's suspend reducers in the order they were dispatched, until the calling
 * coroutine is cancelled.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T : State> UniversalReduxStore<T>.initSuspendReducibleJob() =
    InitSuspendReducibleJob(this as UniversalReduxStore<State>).run()
