package com.application.services.partner.utils

import com.application.services.uikit.video.AudioFocusController

/**
 * Gives up the audio focus held by the shared video player, which is cast to AudioFocusController.
 */
object VideoResetAction : () -> Unit {
    override fun invoke() {
        val audioFocusController = NotificationSoundPlayer.videoPlayerLazy.value as AudioFocusController
        audioFocusController.abandonFocus()
    }
}
