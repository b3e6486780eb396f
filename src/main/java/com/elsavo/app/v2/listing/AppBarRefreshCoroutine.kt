/*
 * Refreshes the fragment's carousel videos after an app bar change: it prepares them when not
 * animated, or updates playback after waiting 250 ms.
 */
package com.elsavo.app.v2.listing

import kotlinx.coroutines.delay

suspend fun appBarRefreshCoroutine(animated: Boolean, fragment: HPListingFragment) {
    if (animated.not())
        fragment.binding.carouselWidget.prepareVideos()
    else {
        // Short delay before updating video playback.
        delay(250)
        fragment.binding.carouselWidget.updateVideoPlayback()
    }
}
