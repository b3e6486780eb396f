/*
 * Builds the list continuation for a picked time from the current uiList and passes it to
 * replaceSnippets.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

suspend fun AddMeetingsViewModel.onTimeSelection(selectedTime: String) {
    replaceSnippets(
        dateTimeSelectionUseCase.getTimeSelectionContinuation(
            identityConfig,
            selectedTime,
            _state.value.uiList
        )
    )
}
