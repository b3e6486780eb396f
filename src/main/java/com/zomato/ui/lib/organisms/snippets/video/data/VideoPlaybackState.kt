package com.zomato.ui.lib.organisms.snippets.video.data

import java.io.Serializable

/**
 * Playback flag and a hook for freeing resources.
 */
interface VideoPlaybackState : Serializable {
    val started: Boolean

    fun release()
}
