package com.application.services.partner.ui.redux

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

class UniversalReduxStore<T : State>(
    initialState: T,
) {
    // State holder
    val stateFlow = MutableStateFlow(initialState)

    // Channel for suspending reducers
    val actionChannel = Channel<Any>(Channel.UNLIMITED)

    fun dispatch(action: Action) {
        val currentState = stateFlow.value
        // An action that is itself a Reducer reduces the state synchronously with itself as the
        // action; other actions change nothing here.
        if (action is Reducer<*>) {
            // Synchronous reducer
            val reducer = action as? Reducer<T>
            reducer?.let {
                it.reduce(currentState, action)?.let { updatedState -> stateFlow.value = updatedState }
            }
        } else if (action is SuspendReducer<*>) {
            // Asynchronous reducer sent to the channel
            val emitResult = actionChannel.trySend(action)
            val isFailed = emitResult.isFailure
        }
    }

    /**
     * Updates state with user action.
     * @param action user action.
     */
    inline fun updateState(action: (T) -> T?) {
        // A null result returns before assigning, so the state stays unchanged.
        stateFlow.value = action(stateFlow.value) ?: return
    }
}
