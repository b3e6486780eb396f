/*
 * Recomputes the highlighting of unselected fields off the main thread and writes it into the view
 * model state with a compare-and-set retry loop.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HighlightUnselectedFieldsInternalCoroutine(viewModel: AddMeetingsViewModel) {
    // If _state changed while the list was being computed, compareAndSet fails and the pass
    // repeats on fresh state; it exits only after a write succeeds.
    while (true) {
        val old = viewModel._state.value
        val next = withContext(Dispatchers.Default) {
            viewModel.highlightUnselectedFieldsUseCase.highlightUnselectedFields(
                viewModel._state.value.uiList
            )
        }
        if (viewModel._state.compareAndSet(old, old.copy(uiList = next))) {
            return
        }
    }
}
