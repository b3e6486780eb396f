/*
 * Owns one MediaPlayer for a chat audio clip and publishes every change through LiveData for the
 * view to observe. Local files are prepared on load, while network URLs hold the state at -2 until
 * a tap asks for permission and moves it to 99. The prepared and completion listeners write back
 * into these same fields. A Handler ticker refreshes position and label once a second while
 * playing, and the player is released in onCleared.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.webkit.URLUtil
import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.utils.MediaPlayerErrorListener
import com.zomato.chatsdk.chatuikit.helpers.formatSecondsClock
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.init.AtomicLibUtils

class AudioViewModel(autoPlay: Boolean) : ViewModel(), AudioPlayerControls {

    override val resetEvent: LiveData<Void?>
        get() = _resetEvent
    private var currentFilePath: String? = null
    val mediaPlayer = MediaPlayer()
    /**
     * Created on first use; the no-argument Handler binds to the looper of the thread that first
     * uses it, and it carries the once-a-second ticker.
     */
    val handler by lazy { Handler() }
    override val playbackState = MutableLiveData<Int>()
    override val analyticsEvents = MutableLiveData<Pair<String,HashMap<String,String>>>()
    override val permissionRequired = MutableLiveData<Boolean>()

    private val _resetEvent = MutableLiveData<Void?>()
    /**
     * Only non-network paths are prepared now, without autoplay. An http or https URL leaves the
     * player unprepared and sets -2, so the next togglePlayback requests permission instead of
     * playing.
     */
    override fun loadAudio(filePath: String){
        currentFilePath = filePath
        if(URLUtil.isNetworkUrl(filePath).not())
            prepare(currentFilePath, false)
        else
            playbackState.value = -2
    }

    override val playbackPosition = MutableLiveData<Int>()
    override val duration = MutableLiveData<Int>()
    override val timeLabel = MutableLiveData<String>()

    init {
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
        )
        playbackPosition.value = AudioViewModel.UNSET
        playbackState.value = -1
        timeLabel.value = AtomicLibUtils.getString2(R.string.chat_sdk_audio_time_default)
    }

    override fun resetPlayer() {
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Dragging pauses playback and stops the ticker; nothing restarts playback when the drag
        // ends, so the clip stays paused after seeking.
        pausePlayback()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.let { sb ->
            val newPosition = sb.progress
            mediaPlayer.apply {
                seekTo(newPosition)
                timeLabel.value = newPosition.toLong().formatSecondsClock()
                analyticsEvents.value = Pair(
                    "AUDIO_EVENT_SEEK", hashMapOf(
                        Pair("playback_time",currentPosition.toString()),
                        Pair("playback_length",duration.toString())
                    )
                )
            }
        }
    }

    override fun togglePlayback() {
        // At -2 a tap becomes a permission request, and at 99 taps are ignored. postValue applies
        // both updates later on the main thread, not before this method returns.
        if (playbackState.value != -2 && playbackState.value != 99) {
            with(mediaPlayer) {
                if (isPlaying) pausePlayback()
                else startPlayback()
            }
        }else if(playbackState.value == -2){
            permissionRequired.postValue(true)
            playbackState.postValue(99)
        }
    }

    override fun pausePlayback() {
        with(mediaPlayer) {
            if (!isPlaying) return
            handler.removeCallbacksAndMessages(null)
            playbackState.value = 0
            pause()
            analyticsEvents.value = Pair(
                "AUDIO_EVENT_PAUSE", hashMapOf(
                    Pair("playback_time", currentPosition.toString()),
                    Pair("playback_length", duration.toString())
                )
            )
        }
    }

    fun startPlayback() {
        with(mediaPlayer) {
            start()
            playbackState.value = 1

            // A position equal to the length means the clip ended, so it counts as a new start. At
            // 0 a PLAY event is sent; at 4200 of 10000 a RESUME event carries playback_time 4200.
            val startPoint = if (currentPosition == duration) 0 else currentPosition
            analyticsEvents.value = when (startPoint) {
                0 -> Pair(
                    "AUDIO_EVENT_PLAY", hashMapOf(
                        Pair("playback_length",duration.toString())
                    )
                )
                else -> Pair("AUDIO_EVENT_RESUME", hashMapOf(
                    Pair("playback_time",startPoint.toString()),
                    Pair("playback_length",duration.toString())
                ))
            }
            // Clearing first keeps a single ticker even if startPlayback runs twice; the runnable
            // reposts itself every 1000 ms until something clears the handler.
            handler.removeCallbacksAndMessages(null)
            handler.post(object : Runnable {
                override fun run() {
                    val position = if (currentPosition == duration) 0 else currentPosition
                    playbackPosition.value = position
                    timeLabel.value = position.toLong().formatSecondsClock()
                    handler.postDelayed(this, 1000)
                }
            })
        }
    }

    override fun rewindPlayback() {
        pausePlayback()
        mediaPlayer.apply {
            // Seeks back to the start only when the player holds a ready source (playing or paused).
            if (playbackState.value == 0 || playbackState.value == 1) seekTo(UNSET)
        }
        // After a rewind the position is 0 but the label shows the full length, as after
        // completion; with no known duration the label formats 0.
        playbackPosition.value = 0
        val totalDuration = duration.value ?: 0
        timeLabel.value = totalDuration.toLong().formatSecondsClock()
    }

    override fun reset() {
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.reset()
        playbackPosition.value = UNSET
        playbackState.value = -1
        timeLabel.value = AtomicLibUtils.getString2(R.string.chat_sdk_audio_time_default)
        // LiveData dispatches every setValue, so assigning null still notifies observers;
        // resetEvent acts as a signal with no payload.
        _resetEvent.value = null
    }

    override fun prepare(filePath: String?, autoPlay: Boolean) {
        filePath?.let { path ->
            try {
                currentFilePath = path
                mediaPlayer.apply {
                    // setDataSource is only valid on an idle player, so reset comes first; this
                    // also lets prepare switch to a new file.
                    reset()
                    setDataSource(path)
                    prepareAsync()

                    // Listeners are attached after prepareAsync returns and are created anew on
                    // each call, so the latest autoPlay and path are used.
                    setOnErrorListener(MediaPlayerErrorListener(this@AudioViewModel, 1))
                    setOnPreparedListener(AudioPreparedListener(this@AudioViewModel, autoPlay))
                    setOnCompletionListener(AudioCompletionListener(this@AudioViewModel, path))
                }
            } catch (ex: Exception) {
                playbackState.value = -1
                ChatUiKitAccessor.reportException(ex, true)
                analyticsEvents.value = Pair("AUDIO_MEDIA_OBJECT_PREP_EXCEPTION", hashMapOf())
            }
        }
    }

    override fun resetState() {
        playbackState.value = -1
    }

    override fun onPermissionResult(granted: Boolean) {
        // A denial returns the state to -2 so the next tap asks again; a grant leaves 99, where
        // togglePlayback ignores taps.
        playbackState.value = if (granted) 99 else -2
    }

    override fun onCleared() {
        super.onCleared()
        // The ticker is cleared first because its runnable reads the player's position, which
        // throws once the player is released.
        handler.removeCallbacksAndMessages(null)
        with(mediaPlayer) {
            stop()
            release()
        }
    }

    /**
     * Sets length and label without touching the player; a later onPrepared overwrites both with
     * the player's own duration.
     */
    override fun setDuration(newDuration: Int) {
        duration.value = newDuration
        timeLabel.value = newDuration.toLong().formatSecondsClock()
    }

    class AudioViewModelFactory(private val autoPlay: Boolean) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AudioViewModel(autoPlay) as T
        }
    }

    companion object {
        /**
         * Zero, used as the seek target for rewind and completion and as the reset playback
         * position.
         */
        const val UNSET = 0
    }
}
