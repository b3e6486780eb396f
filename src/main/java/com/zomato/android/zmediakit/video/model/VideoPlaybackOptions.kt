package com.zomato.android.zmediakit.video.model

import java.io.Serializable

/**
 * A null seekBarColor falls back to the theme colour. Autoplay only happens when autoPlay is
 * exactly true.
 */
class VideoPlaybackOptions(
    val seekBarColor: Int?,
    val autoPlay: Boolean?
) : Serializable
{
    /** The status bar height the player lays its insets out with (0 when not given). */
    var statusBarHeight: Int = 0

    /** Set where the player must stay in its own screen (no full-screen switch). */
    var isFullScreenBlocked: Boolean = false

    /**
     * Options of an in-screen preview: theme seek bar colour, no autoplay.
     */
    constructor(statusBarHeight: Int, isFullScreenBlocked: Boolean) : this(null, null) {
        this.statusBarHeight = statusBarHeight
        this.isFullScreenBlocked = isFullScreenBlocked
    }
}
