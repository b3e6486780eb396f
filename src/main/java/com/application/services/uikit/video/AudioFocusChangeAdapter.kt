/*
 * Passes each system audio focus change code unchanged to the controller's onFocusChange; the API
 * 26+ request path registers it.
 */
package com.application.services.uikit.video

import android.media.AudioManager

class AudioFocusChangeAdapter(
    private val controller: AudioFocusController
) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        controller.onFocusChange(focusChange)
    }
}
