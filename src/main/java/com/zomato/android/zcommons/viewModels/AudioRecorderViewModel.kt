/*
 * Records up to sixty seconds of microphone audio to one AAC file, uploads it as a multipart
 * request and exposes recording, timer and upload results as LiveData. onAudioClicked starts
 * MediaRecorder and the once-a-second timerTask. stopRecording, reached from playAudio or when the
 * timer hits MAX_DURATION, stops the recorder, publishes the file path and calls uploadAudio. A
 * successful upload fills audioUrlEvent, instructionText and the held LocationAudioData, while a
 * failure returns audioState to 0 with an error text. setAudioData restores an earlier upload
 * instead. audioState uses 0 for idle, 1 for recording and 2 for stopped.
 */
package com.zomato.android.zcommons.viewModels

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.zomato.android.zcommons.apiservice.InstructionServiceApi
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.SaveAudioInstructionResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Response
import java.io.File

/**
 * recordId only names the directory of the recording file. instructionId, when set, replaces
 * UPLOAD_AUDIO as the upload path.
 */
internal class AudioRecorderViewModel(
        recordId: String?,
        private val api: InstructionServiceApi,
        private var instructionId: String? = null)
    : ViewModel(), AudioRecorderContract {

    companion object {
        private const val UPLOAD_AUDIO = "upload_audio"
        private const val MAX_DURATION = 60L
        private const val MILLI_SECOND_MULTIPLIER = 1000L
        private const val FILE_ENCODING_BIT_RATE = 32000
        private const val STATE_RECORDING = 1
        private const val STATE_STOPPED = 2
    }

    private var locationData: LocationAudioData? = null
    private var audioRecorder: MediaRecorder? = null
    /**
     * With recordId "abc" the file is abc/address_audio.aac, and a null recordId gives
     * /address_audio.aac. Every recording overwrites this one file.
     */
    private val audioFile = File(recordId.orEmptyString() + "/address_audio.aac")
    private val audioFileEvent = SingleLiveEvent<String>()
    private val instructionText = MutableLiveData<String>()
    private val timerText = MutableLiveData<String>()
    private val audioState = MutableLiveData<Int>()
    override fun getAudioState(): MutableLiveData<Int>? = audioState
    override val audioUrlEvent = SingleLiveEvent<String>()
    /**
     * timerText carries both the running mm:ss text and the upload error message.
     */
    override fun getAudioError(): LiveData<String>
        = timerText
    /**
     * audioFileEvent carries the local file path after a recording, or the display URL restored by
     * setAudioData.
     */
    override fun getAudioTime(): LiveData<String>
        = audioFileEvent

    init {
        // Removes a file left at this path earlier, then starts idle.
        if (audioFile.exists()) {
            audioFile.delete()
        }
        audioState.value = 0
    }

    override fun playAudio() {
        // Only ends a recording in progress. stopRecording does nothing when no recorder exists or
        // the state is already 2.
        stopRecording()
    }

    /**
     * Setting audioUrlEvent to null means a later setAudioData with a null uploadUrl returns early
     * at its first check.
     */
    override fun resetAudio() = audioUrlEvent.setValue(null)
            .also { instructionText.value = null }
            .also { audioState.value = 0 }
            .also { timerText.value = "" }
            .also { locationData?.uploadUrl = null }
            .also { locationData?.displayUrl = null }

    // here is the actual upload code
    internal fun uploadAudio(file: File) {
        // Sends the file as the form field audio_file under its own name, with the media type
        // audio.
        val requestFile = file.asRequestBody("audio".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("audio_file", file.name, requestFile)
        // When instructionId is set, the path is "/" plus it, so "42" gives "/42". Otherwise the
        // path is UPLOAD_AUDIO.
        val upload: Call<SaveAudioInstructionResponse.Container> = instructionId?.run {
            api.addNewInstruction("/$this", body)
        } ?: api.addNewInstruction(UPLOAD_AUDIO, body)
        upload.enqueue(object : APICallback<SaveAudioInstructionResponse.Container>() {
            override fun onResponseImpl(
                    call: Call<SaveAudioInstructionResponse.Container>?,
                    response: Response<SaveAudioInstructionResponse.Container>?) {
                // When there is no response body, the upload is reported as failed.
                response?.body()?.response?.run {
                    audioUrlEvent.value = uploadUrl
                    instructionText.value = displayUrl
                    // Writes the URLs into the LocationAudioData object passed to setAudioData, so
                    // that object reflects the upload.
                    locationData?.uploadUrl = uploadUrl
                    locationData?.displayUrl = displayUrl
                } ?: onUploadFailed()
            }

            override fun onFailureImpl(
                    call: Call<SaveAudioInstructionResponse.Container>,
                    throwable: Throwable) {
                onUploadFailed()
            }
        })
    }

    /**
     * Returns to idle so a new recording can start, and shows the generic error through timerText.
     */
    private fun onUploadFailed() {
        audioState.value = 0
        timerText.value = ResourceUtils.getString(R.string.something_went_wrong_generic)
    }

    // here is the basic code for stopping the recording
    internal fun stopRecording() {
        // Runs only when a recorder exists and the state is not already 2, so a second call after
        // the timer stop does nothing.
        audioRecorder?.run {
            if (audioState.value != STATE_STOPPED) {
                // Stops the timer first so that timerTask cannot call stopRecording again.
                handler.removeCallbacksAndMessages(null)
                try {
                    stop()
                    release()
                    audioState.value = STATE_STOPPED
                    audioFileEvent.value = audioFile.absolutePath
                    uploadAudio(audioFile)
                } catch (stopException: RuntimeException) {
                    // If stop throws, the recorder is still released and the state goes idle, with
                    // no path published and no upload.
                    release()
                    audioState.value = 0
                }
            }
        }
    }

    override fun setAudioData(data: LocationAudioData) {
        this.locationData = data
        // uploadAudioUrl becomes the instruction path that uploadAudio uses.
        instructionId = data?.uploadAudioUrl
        // Data whose uploadUrl equals the current uploaded URL is ignored, so rebinding the same
        // data keeps the current state.
        if (audioUrlEvent.value == data?.uploadUrl) return
        // fileUrl is the display URL only when both it and uploadUrl are non-empty. Otherwise it
        // is null and the view goes idle.
        val fileUrl = data?.displayUrl
                ?.run {
                    if (isEmpty() || data?.uploadUrl.isNullOrEmpty()) {
                        null
                    } else {
                        this
                    }
                }
        if (fileUrl != null) {
            audioUrlEvent.value = data?.uploadUrl
            instructionText.value = data?.displayUrl
            audioState.value = STATE_STOPPED
            audioFileEvent.value = fileUrl
        } else {
            audioState.value = 0
        }
    }

    // this is the main recording code
    override fun onAudioClicked() {
        // Builds a new recorder on each click. The source, format, encoder, bit rate and output
        // are set before prepare and start.
        val recorder = MediaRecorder()
                .also { audioRecorder = it }
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.setAudioEncodingBitRate(FILE_ENCODING_BIT_RATE)
        recorder.setOutputFile(audioFile.absolutePath)
        // Reset before timerTask's first run, which shows 00:00 at once and then reschedules
        // itself every second.
        elapsedSeconds = 0
        recorder.prepare()
        recorder.start()
        audioState.value = STATE_RECORDING
        timerTask.run()
    }

    // timer code for handler posting that logic
    private var elapsedSeconds: Long = 0
    /**
     * Main-looper handler shared by timerTask and stopRecording.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
        // Releases the recorder only mid-recording, because stopRecording has already released it
        // otherwise.
        if (audioState.value == STATE_RECORDING) {
            audioRecorder?.release()
        }
        audioRecorder = null
        super.onCleared()
    }

    /**
     * Shows elapsedSeconds as mm:ss, then adds one. When the count reaches MAX_DURATION (60), it
     * stops the recording instead, so the last text shown is 00:59 (0 minutes, 59 seconds).
     */
    private val timerTask = object : Runnable {
        override fun run() {
            if (elapsedSeconds == MAX_DURATION) {
                stopRecording()
            } else {
                val minutes = elapsedSeconds / 60
                val seconds = elapsedSeconds % 60
                val minString = if (minutes < 10) "0$minutes" else minutes.toString()
                val secString = if (seconds < 10) "0$seconds" else seconds.toString()
                val elapsedTime = "$minString:$secString"

                // set timer text
                timerText.value = elapsedTime
                elapsedSeconds += 1
                handler.postDelayed(this, MILLI_SECOND_MULTIPLIER)
            }
        }
    }

    /**
     * Builds the recorder view model from the given record id, API and instruction id, and throws
     * IllegalArgumentException for any other class.
     */
    class RecorderViewModelFactory(
            private val recordId: String?,
            private val serviceApi: InstructionServiceApi,
            private val instructionId: String? = null
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
            modelClass.isAssignableFrom(AudioRecorderViewModel::class.java) ->
                AudioRecorderViewModel(
                        recordId = recordId,
                        api = serviceApi,
                        instructionId = instructionId) as T
            else -> throw IllegalArgumentException("Unknown Class Name!")
        }
    }
}
