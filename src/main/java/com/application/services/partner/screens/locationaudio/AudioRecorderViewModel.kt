package com.application.services.partner.screens.locationaudio

import android.content.Context
import android.media.MediaRecorder
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.application.services.partner.screens.locationaudio.network.LocationAudioRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.nullToEmpty
import com.zomato.sushilib.atoms.drawables.IconDrawable
import java.io.File

/**
 * The recording is always written to address_audio.aac under path; a null path becomes the empty
 * string, so the name resolves against it.
 */
class AudioRecorderViewModel(val repo: LocationAudioRepo, path: String?) : BaseViewModel() {
    var recorder: MediaRecorder? = null
    var elapsedSeconds: Long = 0L
    /**
     * Recordings shorter than minDurationSeconds are discarded; the timer stops recording on its
     * own at maxDurationSeconds.
     */
    var minDurationSeconds: Long = 3
    var maxDurationSeconds: Long = 60
    val outputFile = File(path.nullToEmpty() + "/address_audio.aac")
    val recordingState = MutableLiveData<Int>()
    val recordingStateData = recordingState
    val handler by lazy { Handler() }
    val elapsedTime = MutableLiveData<String>()
    val elapsedTimeData = elapsedTime

    private val timerTask = object : Runnable {
        override fun run() {
            // Checked before incrementing, so with max 60 recording stops on the tick after 59 is
            // shown.
            if (elapsedSeconds == maxDurationSeconds) {
                stopRecording()
            } else {
                elapsedTime.value =
                    kotlin.jvm.internal.SharedKitHelpers.formatMinutesSeconds(elapsedSeconds)
                elapsedSeconds++
                handler.postDelayed(this, 1000)
            }
        }
    }

    val filePathEvent = LiveEvent<String>()
    val filePathData = filePathEvent

    /** One tick of the recording timer; the record button runs it once when recording starts. */
    val timerRunnable: Runnable
        get() = timerTask

    /** The audio of the saved or recorded instruction, under the name the sheet observes. */
    val audioUrlEvent: LiveEvent<String>
        get() = filePathEvent

    /** The formatted recording time, shown as the sheet's duration title. */
    val recordingTitle: MutableLiveData<String>
        get() = elapsedTime

    /** The outlet's saved voice instruction (loading, then the response or the error). */
    fun fetchRecordAudioInstruction(): androidx.lifecycle.LiveData<com.application.services.partner.data.Resource<com.application.services.partner.screens.locationaudio.model.LocationAudioResponse>> =
        androidx.lifecycle.liveData { getVoiceInstructions(this@AudioRecorderViewModel) }

    /** Uploads the recorded take as the outlet's voice instruction (loading, then the response or the error). */
    fun saveLocationAudio(): androidx.lifecycle.LiveData<com.application.services.partner.data.Resource<com.application.services.partner.data.model.BaseResponse?>> =
        androidx.lifecycle.liveData { saveVoiceInstruction(this@AudioRecorderViewModel) }

    /** Deletes the outlet's saved voice instruction (loading, then the response or the error). */
    fun deleteVoiceInstruction(): androidx.lifecycle.LiveData<com.application.services.partner.data.Resource<com.application.services.partner.screens.locationaudio.model.LocationAudioResponse>> =
        androidx.lifecycle.liveData { deleteVoiceInstruction(this@AudioRecorderViewModel) }

    /** Drops the current take: the timer and the recorder stop and the recorder goes back to idle. */
    fun handleReset() {
        handler.removeCallbacksAndMessages(null)
        recorder?.release()
        recorder = null
        elapsedSeconds = 0L
        resetState()
    }

    init {

        // Deleted at start so an old take is never mistaken for a new one.
        if (outputFile.exists()) {
            outputFile.delete()
        }
        resetState()
    }

    fun createIcon(context: Context, iconChar: String): IconDrawable {
        return IconDrawable.Builder(context)
            .iconChar(iconChar)
            .iconColor(R.color.sushi_white)
            .iconSize(R.dimen.sushi_textsize_500).build()
    }

    fun resetState() {
        recordingState.value = STATE_IDLE
    }

    fun stopRecording() {
        // Does nothing without a recorder or once saved, so repeated calls after a save are
        // ignored.
        if (recorder != null && recordingState.value != STATE_SAVED) {
            handler.removeCallbacksAndMessages(null)

            // The try below still runs after this release; the stop that follows usually throws,
            // and the catch resets again.
            if (elapsedSeconds < minDurationSeconds) {
                // Release the recorder and reset when the minimum duration is not reached
                recorder?.release()
                resetState()
            }

            try {
                recorder?.stop()
                recorder?.release()
                recordingState.value = STATE_SAVED
                filePathEvent.value = outputFile.absolutePath
            } catch (e: RuntimeException) {
                recorder?.release()
                resetState()
            }
        }
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_SAVED = 2
    }
}
