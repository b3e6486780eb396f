package com.zomato.ui.atomiclib.utils.video.toro

/**
 * Maps a player's order in its Container to the key its playback info is saved under; a null key
 * means the info is not kept.
 */
interface CacheManager {

    fun getKeyForOrder(order: Int): Any?

    companion object {
        /**
         * Keys playback info by the order itself.
         */
        @JvmField
        val DEFAULT: CacheManager = object : CacheManager {
            override fun getKeyForOrder(order: Int): Any? = order
        }
    }
}
