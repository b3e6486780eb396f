/*
 * Contract for audio playback: play, reset and click control, observable state, time and error,
 * and the audio data to use.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

interface LocationAudioViewModel {
    fun playAudio()
    fun resetAudio()
    /**
     * Returned as a nullable MutableLiveData, so callers must handle null and may also write the
     * state.
     */
    fun getAudioState(): MutableLiveData<Int>?
    fun getAudioTime(): LiveData<String>
    fun getAudioError(): LiveData<String>
    fun onAudioClicked()
    fun setAudioData(audioData: LocationAudioData)
}
