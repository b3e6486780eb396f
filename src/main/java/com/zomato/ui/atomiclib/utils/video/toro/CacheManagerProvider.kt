package com.zomato.ui.atomiclib.utils.video.toro

/**
 * Shared CacheManager instances for containers.
 */
object CacheManagerProvider {
    @JvmField
    val DEFAULT: CacheManager = CacheManager.DEFAULT
}
