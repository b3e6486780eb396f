package com.application.services.partner.utils

/**
 * Another app took the audio focus: the order announcement being spoken stops.
 */
object AudioFocusLostCallback : () -> Unit {
    override fun invoke() {
        NotificationSoundPlayer.textToSpeech?.stop()
    }
}
