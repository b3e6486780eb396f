/*
 * Maps an audio player state code to the play button's icon and to which of the play button, stop
 * button and progress bar are visible on the given audio player view. It then gives the seek bar a
 * touch listener built from that state.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.view.View
import com.application.services.partner.R
import com.zomato.lifecycle.ChangeObserver
import com.zomato.ui.atomiclib.init.AtomicLibUtils

internal class PlaybackIconObserver<T>(private val snippet: AudioPlayerView2) : ChangeObserver<T> {
    override fun onChanged(t: T) {
        val playerState = t as Int?
        // The player state code decides the icon on the play button and which views are shown
        if (playerState != null && playerState == 1) {
            snippet.playButton?.text = AtomicLibUtils.getString2(R.string.icon_font_mer_pause)
            val data = snippet.audioData
            // Only state 1 notifies the interaction, passing the current audio data; nothing is
            // sent when audioData is null.
            data?.let {
                snippet.interaction?.onAudioDataUpdated(it)
            }
            snippet.playButton?.visibility = View.VISIBLE
            snippet.stopButton?.visibility = View.GONE
            snippet.progressBar?.visibility = View.GONE
        } else if (playerState != null && playerState == -2) {
            snippet.playButton?.text = AtomicLibUtils.getString2(R.string.icon_font_download)
            snippet.playButton?.visibility = View.VISIBLE
            snippet.stopButton?.visibility = View.GONE
            snippet.progressBar?.visibility = View.GONE
        } else if (playerState != null && playerState == 99) {
            snippet.playButton?.text = AtomicLibUtils.getString2(R.string.icon_font_square_box)
            snippet.playButton?.visibility = View.GONE
            snippet.stopButton?.visibility = View.VISIBLE
            snippet.progressBar?.visibility = View.VISIBLE
        } else {
            snippet.playButton?.text = AtomicLibUtils.getString2(R.string.icon_font_play)
            snippet.playButton?.visibility = View.VISIBLE
            snippet.stopButton?.visibility = View.GONE
            snippet.progressBar?.visibility = View.GONE
        }
        // Runs after every branch, replacing the previous listener with one built from the latest
        // state.
        snippet.seekBar?.setOnTouchListener(CollectWithLifecycle(playerState))
    }
}
