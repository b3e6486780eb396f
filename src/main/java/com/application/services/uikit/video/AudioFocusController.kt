package com.application.services.uikit.video

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

/**
 * Manages audio focus interaction for media playback components.
 *
 * This controller requests and abandons audio focus and reacts to
 * focus changes reported by the system.
 *
 * It ensures:
 *  - Playback pauses if audio focus is lost
 *  - Playback resumes if focus is gained
 *
 * @param context Context used to access [AudioManager]
 * @param onPlay Lambda to call when you want to resume (e.g., call `player.play()`)
 * @param onPause Lambda to call when you want to pause (e.g., call `player.pause()`)
 */
class AudioFocusController(
    private val context: Context,
    val onPlay: () -> Unit,
    val onPause: () -> Unit
) {

    private var focusChangeListener: AudioFocusChangeListener? = null
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * Guards against requesting focus twice; cleared by abandonFocus.
     */
    private var focusRequested = false

    /**
     * Called by the system when audio focus changes. Automatically handles pausing/resuming.
     *
     * @param focusChange One of:
     *  - [AudioManager.AUDIOFOCUS_GAIN]
     *  - [AudioManager.AUDIOFOCUS_LOSS]
     *  - [AudioManager.AUDIOFOCUS_LOSS_TRANSIENT]
     *  - [AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK]
     */
    fun onFocusChange(focusChange: Int) {
        // Every kind of loss, including the duckable one, pauses rather than lowering volume.
        // Unlisted values are ignored.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                onPlay()
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                onPause()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                onPause()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                onPause()
            }
        }
    }

    /**
     * Requests audio focus for playback.
     *
     * If focus has not already been requested, this method requests it and stores the listener
     * or request reference internally to allow [abandonFocus] later.
     */
    fun requestFocus() {
        if (focusRequested) return

        // API 26+ needs an AudioFocusRequest, kept so the same instance can be abandoned later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(AudioFocusChangeAdapter(this))
                .build()

            audioFocusRequest?.let { getAudioManager()?.requestAudioFocus(it) }
        } else {
            focusChangeListener = AudioFocusChangeListener(this)

            // The legacy path asks for transient focus on the music stream, while the API 26+ path
            // asks for full gain.
            getAudioManager()?.requestAudioFocus(
                focusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }

        // Set whether or not the request was granted, so a denied request is not retried until
        // abandonFocus.
        focusRequested = true
    }

    /**
     * Releases the previously requested audio focus, if any.
     */
    fun abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let {
                getAudioManager()?.abandonAudioFocusRequest(it)
                audioFocusRequest = null
            }
        } else {
            // Abandons with the stored listener, which must be the one passed to
            // requestAudioFocus.
            getAudioManager()?.abandonAudioFocus(focusChangeListener)
            focusChangeListener = null
        }

        focusRequested = false
    }

    private fun getAudioManager(): AudioManager? {
        // Returns null if the service is unavailable; all callers then skip the focus call.
        return context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }
}
