package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

/**
 * Shared playback positions by video uri, and the uri and position of the video playing now.
 */
object PlaybackCache {

    @JvmField
    var currentKey: String? = null

    @JvmField
    var currentPosition: Long = 0L

    @JvmField
    val positions: HashMap<String, Long> = HashMap()
}
