package com.application.services.partner.utils

/**
 * Audio focus came (back) to the app's speech: nothing to do, an utterance in progress goes on.
 */
object AudioFocusGainedCallback : () -> Unit {
    override fun invoke() = Unit
}
