package com.zomato.chatsdk.repositories

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatuikit.helpers.formatSecondsClock
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.ui.atomiclib.utils.orEmptyString
import java.io.File

class AudioRecordingRepo(val apiService: ChatCoreApiService) : ChatSDKBaseRepo() {
    /**
     * Values 0 and 2 are set here; 2 means a finished recording, 0 a released one.
     */
    val recordingState: MutableLiveData<Int> = MutableLiveData()
    val elapsedTimeLiveData: MutableLiveData<String> = MutableLiveData()
    val filePathLiveData: MutableLiveData<String> = MutableLiveData()
    val analyticsEventLiveData: MutableLiveData<Pair<String, HashMap<String, String>>> = MutableLiveData()

    var recorder: MediaRecorder? = null

    /**
     * Name is fixed at construction, so every recording from this instance writes the same file.
     * With no external cache dir the path begins with "/".
     */
    val outputFile: File = File(
        "${
            ChatSdkInitializer.application.externalCacheDir?.absolutePath.orEmptyString() 
        }/chat_sdk_temp_audio_${System.currentTimeMillis()}.aac"
    )

    /**
     * Starts at -1 so the first tick shows 0 seconds.
     */
    var elapsedSeconds = -1
    val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    // Ticks once per second; stops the recording when the configured max time is reached
    val timerTask: Runnable = object : Runnable {
        override fun run() {
            // With maxTime 60 the stop happens on the tick after "60" is shown, roughly 61 seconds
            // after the first tick.
            if (elapsedSeconds ==(ChatSdkConfig.audioAction?.maxRecordTime ?: 60)) {
                stopRecording()
                trackEvent("audio_recording_max_time_reached")
            } else {
                ++elapsedSeconds
                // Seconds are converted to milliseconds for the formatter, e.g. 5 becomes 5000.
                elapsedTimeLiveData.value = formatSecondsClock((elapsedSeconds * 1000.0).toLong())
                mainHandler.postDelayed(this, 1000L)
            }
        }
    }
    /**
     * Error text of a recording that could not be started or stopped, for the sheet to show.
     */
    val errorMessage: MutableLiveData<String> = MutableLiveData()

    /**
     * Records AAC from the microphone into [outputFile] and starts the one-second timer; the state
     * is 1 while recording. A recorder that fails to start is released and its error published.
     */
    fun startRecording() {
        // A second start while recording is ignored, so the timer is not posted twice.
        if (recorder != null && recordingState.value == 1) return
        elapsedSeconds = -1
        try {
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(outputFile.absolutePath)
                prepare()
                start()
            }
            recordingState.value = 1
            mainHandler.post(timerTask)
            trackEvent("audio_recording_started")
        } catch (e: Exception) {
            releaseRecorder()
            // 3 is the error state of AudioRecordingViewModel.RecordingState.
            recordingState.value = 3
            errorMessage.value = e.message.orEmpty()
            trackEvent("audio_recording_start_failed")
        }
    }

    fun stopRecording() {
        // Returning early keeps a second call from stopping or releasing the recorder twice.
        if (recorder == null || recordingState.value == 2) return
        // Removes pending ticks first so the timer cannot fire again after stopping.
        mainHandler.removeCallbacksAndMessages(null)
        val min = ChatSdkConfig.audioAction?.minRecordTime ?: 1
        // Below minTime the recording is dropped without a file path being published.
        if (elapsedSeconds < min) {
            releaseRecorder()
            trackEvent("audio_recording_recorded_below_min_time")
            return
        }
        try {
            recorder?.stop()
            recorder?.release()
            recordingState.value = 2
            filePathLiveData.value = outputFile.absolutePath
            trackEvent("audio_recording_stopped", "audio_recording_path" to outputFile.absolutePath)
        } catch (e: RuntimeException) {
            releaseRecorder()
            // 3 is the error state of AudioRecordingViewModel.RecordingState.
            recordingState.value = 3
            errorMessage.value = e.message.orEmpty()
        }
    }

    fun trackEvent(eventName: String, vararg additionalData: Pair<String, String>) {
        val data = hashMapOf(
            "recording_time_seconds" to elapsedSeconds.toString(),
            "min_time" to ((ChatSdkConfig.audioAction?.minRecordTime?:1).toString()),
            "max_time" to ((ChatSdkConfig.audioAction?.maxRecordTime?:60).toString())
        )
        
        // Extra pairs are added after the defaults and can override them.
        if (additionalData.isNotEmpty()) {
            data.putAll(additionalData)
        }
        
        analyticsEventLiveData.value = eventName to data
    }

    fun releaseRecorder() {
        recorder?.release()
        recordingState.value = 0
    }
}
