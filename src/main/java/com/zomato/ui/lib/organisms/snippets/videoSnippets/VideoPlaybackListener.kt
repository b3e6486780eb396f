/*
 * Callback pair notified when playback starts and when it stops.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

interface VideoPlaybackListener {
    fun onPlaybackStarted()
    fun onPlaybackStopped()
}
