package com.application.services.partner.ui.redux

import kotlinx.coroutines.flow.FlowCollector

class ReducerFlowCollector<T : State>(
    private val store: UniversalReduxStore<T>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Only suspend reducers are sent into the channel, so this cast holds for values that
        // dispatch sends.
        emitState(value as SuspendReducer<T>?)
    }

    /**
     * Applies the suspending reducer to the current state and stores the result when it is not null.
     */
    suspend fun emitState(reducer: SuspendReducer<T>?) {
        if (reducer == null) return
        val currentState = store.stateFlow.value
        // The state is read before suspending, so anything written to it while this runs is
        // overwritten by the result.
        val updatedState = reducer.reduceSuspend(currentState)
        updatedState?.let { store.stateFlow.value = it }
    }
}
