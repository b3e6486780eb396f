/*
 * Suspends while videoPreloader caches the video at videoUrl.
 */
package com.application.services.partner.utils.mediaCaching

internal suspend fun StoriesPreloader.preloadVideoCoroutine(videoUrl: String) {
    with(videoPreloader) {
        cacheVideo(videoUrl)
    }
}
