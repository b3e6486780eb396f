package com.application.services.partner.support.screens.tapes.addressinput

/**
 * What the address form's view model asks its screen to show about a request: a message
 * (snackbar) or an error state for the no-content view (1 offline, 3 error, as NoContentView takes
 * them).
 */
sealed class BaseConnectionState {
    data class MessageAlert(val message: String) : BaseConnectionState()

    data class SetErrorState(val errorState: Int?) : BaseConnectionState()
}
