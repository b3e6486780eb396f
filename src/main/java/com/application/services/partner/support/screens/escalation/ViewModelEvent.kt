package com.application.services.partner.support.screens.escalation

/** One-off events the escalation view model sends to its screen. */
sealed class ViewModelEvent {

    /** A request failed; [errorMessage] says what to show and which call a retry repeats. */
    data class EventTypeError(
        val shouldShowInlineError: Boolean,
        val errorMessage: ErrorData
    ) : ViewModelEvent()
}
