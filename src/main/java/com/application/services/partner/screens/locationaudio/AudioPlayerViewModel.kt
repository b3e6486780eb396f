/*
 * Owns one MediaPlayer and publishes its state as LiveData for an audio player screen. loadAudio
 * resets the player, prepares a file asynchronously and publishes the duration once prepared;
 * togglePlayPause acts only after that, starting or pausing playback and a ProgressTicker run on
 * the handler. As the seek bar listener, it seeks when the user lets go of the thumb. Several
 * properties are getters aliasing the same LiveData, so observers of either name see identical
 * values. Pausing, completion, reset and clearing remove pending handler callbacks first.
 */
package com.application.services.partner.screens.locationaudio

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.utils.AppContextHolder
import kotlin.math.ceil

@Suppress("PrivatePropertyName")
class AudioPlayerViewModel:
    BaseViewModel(),
    SeekBar.OnSeekBarChangeListener
{
    companion object {
        const val INITIAL_PROGRESS = 0
    }

    // Playback state values: -1 reset, 0 paused, 1 playing, 99 loading
    val mutablePlaybackState: MutableLiveData<Int> = MutableLiveData()
    val playbackState: LiveData<Int> = mutablePlaybackState
    val mutableProgress: MutableLiveData<Int> = MutableLiveData()
    val mutableTimerText = MutableLiveData<String>()
    val timerText: LiveData<String> = mutableTimerText
    val progress: LiveData<Int> = mutableProgress
    private val mutableAudioDuration: MutableLiveData<Int> = MutableLiveData()
    val audioDuration: LiveData<Int> = mutableAudioDuration

    /** The audio's length (ms) as the prepared listener sets it. */
    val mutableTimerSeconds: MutableLiveData<Int>
        get() = mutableAudioDuration
    private val mutableResetEvent = LiveEvent<Unit>()
    val resetEvent: LiveEvent<Unit> = mutableResetEvent

    /** The same live data under the names the sheet observes: reset, progress, length and play state. */
    val resetPlaybackEvent: LiveEvent<Unit>
        get() = resetEvent
    val playerState: LiveData<Int>
        get() = progress
    val seekBarMax: LiveData<Int>
        get() = audioDuration
    val isPlaying: LiveData<Int>
        get() = playbackState
    // Gate for togglePlayPause; true only between the prepared callback and the next reset or
    // load.
    var isPrepared: Boolean = false
    // Path of the last loaded file, used by loadAudio to skip reloading the same source.
    private var currentFilePath: String? = null

    val mediaPlayer = MediaPlayer()
    // Created lazily on first use, bound to the looper of the thread that first touches it.
    val handler: Handler by lazy { Handler() }

    init {
        mutableProgress.value = 0
        mutablePlaybackState.value = -1
        mutableTimerText.value = AppContextHolder.mContext.resources.getString(R.string.time_0000)
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build()
        )
    }

    // Returns the player and all published values to the initial state and fires resetEvent;
    // togglePlayPause is ignored afterwards until a new source has been prepared.
    fun resetPlayer() {
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.reset()
        isPrepared = false
        mutableProgress.value = 0
        mutablePlaybackState.value = -1
        mutableTimerText.value = AppContextHolder.mContext.resources.getString(R.string.time_0000)
        mutableResetEvent.value = Unit
    }

    // Stops and releases the player when the view model is destroyed; the player must not be used
    // after release.
    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.stop()
        mediaPlayer.release()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    // Seeks only when the drag ends, treating the seek bar progress as a position in milliseconds.
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar != null) {
            val position = seekBar.progress
            mediaPlayer.seekTo(position)
        }
    }

    // Taps before preparation are ignored. Starting removes pending callbacks first so only one
    // ticker runs at a time.
    fun togglePlayPause() {
        if (!isPrepared) {
            return
        }
        if (mediaPlayer.isPlaying) {
            if (mediaPlayer.isPlaying) {
                handler.removeCallbacksAndMessages(null)
                mutablePlaybackState.value = 0
                mediaPlayer.pause()
            }
        } else {
            handler.removeCallbacksAndMessages(null)

            mediaPlayer.start()
            mutablePlaybackState.value = 1
            // Rounds the length up to whole seconds, so the ticker interval is just under one
            // second. For example, 2500 ms gives 3 seconds and an interval of 833 ms. No ticker
            // runs when the length is zero or unknown.
            val duration = (ceil(mediaPlayer.duration / 1000.0)).toLong()
            if (duration > 0) {
                val intervalDuration = (mediaPlayer.duration / duration)

                handler.post(ProgressTicker(this, intervalDuration))
            }
        }
    }

    fun loadAudio(filePath: String) {
        // An unchanged path is not reloaded, except paths ending in /address_audio.aac, which are
        // reloaded every time.
        if (!filePath.endsWith("/address_audio.aac") && filePath == currentFilePath) {
            return
        }
        currentFilePath = filePath

        // Reset clears the previous source and isPrepared-related state in the player; isPrepared
        // is cleared here too until the new source is prepared.
        mediaPlayer.reset() // Reset the MediaPlayer
        isPrepared = false
        // setDataSource is not wrapped here, so an exception it raises propagates to the caller
        // after the reset has already happened.
        mediaPlayer.setDataSource(filePath)
        mediaPlayer.prepareAsync()
        // On preparation the duration in milliseconds is published, which also feeds seekBarMax.
        mediaPlayer.setOnPreparedListener {
            isPrepared = true
            mutableAudioDuration.value = mediaPlayer.duration
        }
        // At the end of playback the ticker stops, the state becomes paused and both the player
        // and the published progress return to the start.
        mediaPlayer.setOnCompletionListener {
            handler.removeCallbacksAndMessages(null)
            mutablePlaybackState.value = 0
            mediaPlayer.seekTo(0)
            mutableProgress.value = 0
        }

        // Shows the loading state, then two seconds later sets the state to reset whether or not
        // preparation has finished; if playback starts within those two seconds, the start clears
        // this pending callback.
        mutablePlaybackState.value = 99

        handler.postDelayed({
            mutablePlaybackState.value = -1
        }, 2000)
    }
}
