/*
 * Contract for reading and replacing a player's PlaybackInfo, resetting the player, and
 * registering a reset callback.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo

interface VideoPlaybackController {
    fun getPlaybackInfo(): PlaybackInfo?
    fun updatePlaybackInfo(info: PlaybackInfo)
    fun resetPlayer()
    fun setResetPlaybackInfoListener(listener: () -> Unit)
}
