package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.content.Context
import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

/**
 * Creates the players and media sources a playback helper needs, all from one context and
 * configuration.
 */
interface ExoPlayerWrapper {

    val context: Context

    /**
     * A new player on every call.
     */
    fun createPlayer(): ExoPlayer

    /**
     * A media source for the uri; extension, when not empty, overrides the type read from the uri.
     */
    fun createMediaSource(uri: Uri, extension: String): MediaSource
}
