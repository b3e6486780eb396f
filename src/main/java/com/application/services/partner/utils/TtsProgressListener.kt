/*
 * Holds audio focus while text-to-speech is speaking. Focus is requested when an utterance starts
 * and released when it finishes or fails, through the controller taken from the shared lazy
 * player.
 */
package com.application.services.partner.utils

import android.speech.tts.UtteranceProgressListener
import com.application.services.uikit.video.AudioFocusController

class TtsProgressListener : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
        (MediaPlayerUtils.videoPlayerLazy.value as AudioFocusController).requestFocus()
    }

    override fun onDone(utteranceId: String?) {
        (MediaPlayerUtils.videoPlayerLazy.value as AudioFocusController).abandonFocus()

    }

    override fun onError(utteranceId: String?) {
        (MediaPlayerUtils.videoPlayerLazy.value as AudioFocusController).abandonFocus()
    }
}
