package com.application.services.partner.epicentre.meetingsTracker.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HighlightUnselectedFieldsInternalCoroutine(viewModel: AddMeetingsViewModel) {
    while (true) {
        val old = viewModel.stateFlow.value
        val next = withContext(Dispatchers.Default) {
            viewModel.highlightUnselectedFieldsUseCase.highlightUnselectedFields(
                viewModel.stateFlow.value.uiList
            )
        }
        // Retries until no other writer changed the state between the read and the write;
        // otherwise a concurrent update would be lost.
        if (viewModel.stateFlow.compareAndSet(old, old.copy(uiList = next))) {
            return
        }
    }
}
