package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/**
 * Told by the video's host when its view or screen comes and goes, so the player can be paused,
 * resumed or let go.
 */
interface VideoLifecycleListener {
    fun detachPlayer()

    fun onHostPause()

    fun onHostResume()

    fun onViewAttached()

    fun onViewDetached()
}
