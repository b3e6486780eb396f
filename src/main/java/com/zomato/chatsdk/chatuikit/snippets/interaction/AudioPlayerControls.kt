/*
 * Defines what a view binds to for audio playback: observable state, position, length, label,
 * reset signal and analytics events, plus commands for playing, loading, permission results and
 * length. It also extends the SeekBar listener, so one object takes both button and drag input.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface AudioPlayerControls : SeekBar.OnSeekBarChangeListener {
    // -1 idle, 0 paused, 1 playing, -2 remote file not loaded, 99 permission requested
    val playbackState: LiveData<Int>
    val playbackPosition: LiveData<Int>
    val duration: LiveData<Int>
    val timeLabel: LiveData<String>
    val resetEvent: LiveData<Void?>
    val analyticsEvents: MutableLiveData<Pair<String,HashMap<String,String>>>
    val permissionRequired: MutableLiveData<Boolean>
    fun togglePlayback()
    fun pausePlayback()
    fun rewindPlayback()
    fun resetPlayer()
    fun loadAudio(filePath: String)
    fun reset()
    fun prepare(filePath: String?, autoPlay: Boolean)
    fun resetState()
    fun onPermissionResult(granted: Boolean)
    fun setDuration(newDuration: Int)
}
