/*
 * After successful engine initialization, speaks the stored text on NotificationSoundPlayer's
 * shared engine, flushing queued speech and attaching a progress listener. Otherwise nothing
 * happens.
 */
package com.application.services.partner.utils

import android.speech.tts.TextToSpeech
import java.util.Locale

class TextToSpeechInitListener(private val text: String) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            NotificationSoundPlayer.textToSpeech?.apply {
                setLanguage(Locale("hin"))
                speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                setOnUtteranceProgressListener(TtsProgressListener())
            }
        }
    }
}
