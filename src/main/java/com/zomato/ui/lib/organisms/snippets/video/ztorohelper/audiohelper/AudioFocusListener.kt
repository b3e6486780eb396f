/*
 * Listens for system audio focus changes and pauses playback through its callback on any change
 * other than a full or transient gain. A regained focus does nothing, so playback is not resumed.
 */
package com.zomato.ui.lib.organisms.snippets.video.ztorohelper.audiohelper

import android.content.Context
import android.media.AudioManager

class AudioFocusListener(context: Context, var callback: AudioFocusCallback?) :
    AudioManager.OnAudioFocusChangeListener {

    val audioManager: AudioManager =
        context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
                // pass
            }
            // This value pauses, the same as every unlisted value.
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> {
                callback?.pausePlayback()
            }
            else -> {
                callback?.pausePlayback()
            }
        }
    }
}
