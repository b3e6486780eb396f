package com.zomato.ui.lib.organisms.snippets.video.data

import java.io.Serializable

/**
 * Playback flag and a hook for freeing resources.
 */
interface VideoPlaybackState : Serializable {
    val started: Boolean

    fun release()

    /** Whether the video's frame gets a stroke; none by default. */
    fun shouldShowStroke(): Boolean = false

    /** The stroke drawn around the video's frame, null when there is none. */
    fun getStrokeData(): com.zomato.ui.atomiclib.data.image.Border? = null
}
