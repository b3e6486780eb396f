package com.zomato.chatsdk.viewmodels

import android.media.MediaRecorder
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.repositories.AudioRecordingRepo
import com.zomato.chatsdk.utils.MediaUtils2
import java.io.File
import java.util.HashMap

class AudioRecordingViewModel(repo: AudioRecordingRepo) : ViewModel() {

    val repository: AudioRecordingRepo = repo
    val recordingState: MutableLiveData<Int>
    val statusMessage: MutableLiveData<String>
    val errorMessage: MutableLiveData<String>
    val statusWithParams: MutableLiveData<Pair<String, HashMap<String, String>>>

     fun startAudioRecording() {
        repository.startRecording()
    }

    init {
        // Repo coroutines are bound to viewModelScope so they end with this ViewModel.
        repository.attachScope(viewModelScope)
        // These LiveData fields are the repository's own objects, so observers see repo updates
        // directly.
        recordingState = repository.recordingState
        statusMessage = repository.elapsedTimeLiveData
        errorMessage = repository.errorMessage
        statusWithParams = repository.analyticsEventLiveData
    }

    /**
     * The one-tap record button: starts a recording when none is running, stops the running one.
     */
    fun toggleRecording() {
        if (recordingState.value == RecordingState.RECORDING.ordinal) {
            repository.stopRecording()
        } else {
            repository.startRecording()
        }
    }

    /**
     * The finished recording's file, or null until a recording has been stopped successfully.
     */
    fun getRecordingUri(): Uri? = repository.filePathLiveData.value?.let { Uri.fromFile(File(it)) }

    /**
     * Metadata of the finished recording: its length in milliseconds (the seconds the timer
     * counted) and its file size; null until a recording exists.
     */
    fun getMediaMetaData(): MediaMetaData? = repository.filePathLiveData.value?.let {
        MediaUtils2.createAudioMetaData(repository.elapsedSeconds * 1000L, it)
    }

    override fun onCleared() {
        // Scope is cancelled before super.onCleared so recording work stops first.
        repository.cancelScope()
        super.onCleared()
    }

    /**
     * The recorder's states, in the order of the int codes recordingState carries (0 idle, 1
     * recording, 2 recorded, 3 error).
     */
    enum class RecordingState { IDLE, RECORDING, RECORDED, ERROR }

    class RepoViewModelFactory(val repo: AudioRecordingRepo) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Unchecked cast; this factory returns AudioRecordingViewModel whatever modelClass is
            // requested.
            return AudioRecordingViewModel(repo) as T
        }
    }
}
