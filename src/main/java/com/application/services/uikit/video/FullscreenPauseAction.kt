/*
 * Callable action that pauses playback through the given fullscreen activity.
 */
package com.application.services.uikit.video

class FullscreenPauseAction(private val activity: VideoFullscreenActivity) : () -> Unit {

    override fun invoke() {
        activity.pausePlayback()
    }
}
