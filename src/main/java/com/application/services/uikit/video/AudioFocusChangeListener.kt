/*
 * Passes each audio focus change code to the controller's onFocusChange; the pre-API-26 request
 * path registers it.
 */
package com.application.services.uikit.video

import android.media.AudioManager

class AudioFocusChangeListener(
    private val controller: AudioFocusController
) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        controller.onFocusChange(focusChange)
    }
}
