package com.application.services.partner.epicentre.meetingsTracker.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * On duration selection.
 */
suspend fun OnDurationSelectionCoroutine(
    viewModel: AddMeetingsViewModel,
    selectedDuration: String?
) {
    val s = viewModel.dateTimeSelectionUseCase
    val cfg = viewModel.identityConfig
    val cur = viewModel._state.value.uiList
    // A null duration becomes the text "null", not an empty string.
    val text = selectedDuration.toString()

    val next = withContext(Dispatchers.Default) {
        // The duration picker fills its selector the same way as a time pick.
        s.getTimeSelectionContinuation(cfg, text, cur)
    }
    viewModel.replaceSnippets(next)
}
