package com.application.services.uikit.video.toro

/**
 * The cache manager of the app's video lists: a player's playback info (position, volume) is kept
 * under its order in the list, so a video scrolled away and back resumes where it was.
 */
class VideoCacheManager private constructor() : CacheManager {

    override fun getKeyForOrder(order: Int): Any? = order

    companion object {
        /** The one instance every video list shares. */
        @JvmStatic
        val instance: VideoCacheManager by lazy { VideoCacheManager() }
    }
}
