/*
 * Plays one local audio file through a single MediaPlayer and publishes its state as LiveData for
 * the instructions UI. onTextChanged resets the player, then sets the data source and calls
 * prepareAsync on an IO coroutine. PlayerPreparedListener then marks the audio playable and shows
 * its total length. dismissInput toggles start and pause, and posts ProgressUpdater on the handler
 * while playing. playbackState uses -1 for reset, 99 for loading, 0 for ready or paused and 1 for
 * playing. Completion runs clearInput, which resets everything.
 */
package com.zomato.android.zcommons.viewModels

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.R
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil

internal class AudioPlayerViewModel : ViewModel(), AudioPlayerContract, CoroutineScope {

    companion object {
        const val DEFAULT_VALUE = 0
    }

   /**
    * Path last passed to onTextChanged. A repeat of it is skipped unless it contains the
    * recorder's file name, and clearInput sets it back to null.
    */
   private var lastFilePath: String? = null
    /**
     * Background job that sets the data source. It is cancelled before each new load and in
     * clearInput, so a stale path is not set after a reset.
     */
    private var loadJob: Job? = null
    // determines if the audio can be played
    var canPlay = false
    // playback state
    val playbackState = MutableLiveData<Int>()
    /**
     * Playback position in milliseconds, written by ProgressUpdater and set back to 0 by
     * clearInput.
     */
    val positionMs = MutableLiveData<Int>()
    override val seekEvent = SingleLiveEvent<Int>()
    // formatted time text for play, pause and all that
    val timeText = MutableLiveData<String>()
    /**
     * Exposed through getTitle, and clearInput sends null on it.
     */
    val stopEvent = SingleLiveEvent<String>()
    // media player
    val mediaPlayer = MediaPlayer()

    /**
     * Handler() takes the looper of the thread that first uses it, so that first use must happen
     * on a thread with a looper, such as the main thread.
     */
    val handler by lazy { Handler() }
    private val dispatcher: MainCoroutineDispatcher = Dispatchers.Main

    /**
     * Listeners for media player : on PREPARED and on COMPLETION
     */
    internal class PlayerPreparedListener(private val viewModel: AudioPlayerViewModel) : MediaPlayer.OnPreparedListener {

        override fun onPrepared(mediaPlayer: MediaPlayer?) {
            viewModel.playbackState.value = 0 // listen/play idle
            viewModel.canPlay = true
            mediaPlayer?.setScreenOnWhilePlaying(false)
            val duration = mediaPlayer?.duration ?: 0
            // Rounds up to whole seconds, so a duration of 61500 ms becomes 61.5, then 62, before
            // it is formatted.
            val totalDuration: Long = ceil(duration.toDouble() / 1000).toLong()
            viewModel.timeText.value = TimelineUtils.formatDuration(totalDuration)
        }
    }

    private class PlayerCompletionListener(private val viewModel: AudioPlayerViewModel) : MediaPlayer.OnCompletionListener {

        override fun onCompletion(mp: MediaPlayer?) {
            // Playback end clears the path and canPlay, so the same file must go through
            // onTextChanged again before it can play once more.
            viewModel.clearInput()
        }

    }

    init {
        // Starts in the same state that clearInput leaves behind: position 0, state -1 and the
        // zero time text.
        positionMs.value = 0
        playbackState.value = -1
        timeText.value = ResourceUtils.getString(R.string.time_0000)
        mediaPlayer.setAudioAttributes(AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build())
    }

 override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = Unit

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    /**
     * Seeks only when the user releases the bar, and passes the bar's progress straight to seekTo
     * as milliseconds.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.progress?.let {
            // using the progress value of the seek bar
            mediaPlayer.seekTo(seekBar.progress)
        }
    }

    /**
     * Progress callbacks and the pending load are stopped before the reset, so no ProgressUpdater
     * reads a reset player and a cancelled job skips setDataSource.
     */
    override fun clearInput() {
        handler.removeCallbacksAndMessages(null)
        loadJob?.cancel()
        synchronized(mediaPlayer) { mediaPlayer.reset() }
        canPlay = false
        lastFilePath = null
        positionMs.value = 0
        playbackState.value = -1
        timeText.value = ResourceUtils.getString(R.string.time_0000)
        stopEvent.value = null
    }

    /**
     * Coroutines launched here run on the main dispatcher unless another is added, as
     * onTextChanged does with IO.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher

    /**
     * Toggles play/pause, or shows an error when the audio can't be played
     */
    override fun dismissInput() {
        // Stays false until onPrepared and is cleared whenever the player is reset.
        if (!canPlay) {
            Toast.makeText(ResourceUtils.context, R.string.something_went_wrong_generic, Toast.LENGTH_LONG).show()
            return
        }

        // Clearing callbacks before start keeps a single ProgressUpdater loop, and start then
        // posts a fresh one.
        if (!mediaPlayer.isPlaying) {
            handler.removeCallbacksAndMessages(null)
            mediaPlayer.start()
            playbackState.value = 1
            handler.post(ProgressUpdater(this))
        } else if (mediaPlayer.isPlaying) {
            // Pausing drops the updater loop, so timeText keeps the last position shown.
            handler.removeCallbacksAndMessages(null)
            playbackState.value = 0
            mediaPlayer.pause()
        }
    }

    override fun onTextChanged(filePath: String) {
        // A path containing the recorder's file name is always reloaded, because each new
        // recording is written to that same path.
        if (!filePath.contains("/address_audio.aac") && filePath == lastFilePath) {
            return
        }
        lastFilePath = filePath
        canPlay = false
        loadJob?.cancel()
        synchronized(mediaPlayer) { mediaPlayer.reset() }
        loadJob = launch(Dispatchers.IO + CoroutineExceptionHandler { _, t ->
            if (t !is CancellationException) {
                AtomicLibUtils.logException(t)
            }
        }) {
            // Locking on the player keeps clearInput's reset from running during setDataSource,
            // and the isActive check inside the lock skips a job that was cancelled while it
            // waited.
            synchronized(mediaPlayer) {
                if (!isActive) return@launch
                mediaPlayer.setDataSource(filePath)
                mediaPlayer.prepareAsync()
            }
        }
        // Fresh listeners are attached on each load. The prepared one sets canPlay, and the
        // completion one calls clearInput.
        mediaPlayer.setOnPreparedListener(PlayerPreparedListener(this))
        mediaPlayer.setOnCompletionListener(PlayerCompletionListener(this))
        playbackState.value = 99 // loading
        // if the audio isn't ready in time, go back to the initial state
        // so that one can try to play it again
        handler.postDelayed({
            // Only a state still at 99 falls back to -1. If onPrepared has already set 0, the
            // check leaves it alone, and clearInput removes this callback.
            if (playbackState.value == 99) {
                playbackState.value = -1
            }
        }, 2000)
    }

    override fun getPlayState(): LiveData<Int> = playbackState
    /**
     * The subtitle shows the total length after prepare and the elapsed time while playing.
     */
    override fun getTitle(): LiveData<String> = stopEvent
    override fun getSubtitle(): LiveData<String> = timeText

    override fun onCleared() {
        super.onCleared()
        // The handler is cleared before release, so no ProgressUpdater touches the released
        // player.
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.stop()
        mediaPlayer.release()
    }
}
