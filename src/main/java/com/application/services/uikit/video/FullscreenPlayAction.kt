/*
 * Callable play action that requests audio focus first, then plays the activity's playable, which
 * must be an ExoPlayable; a null playable is skipped.
 */
package com.application.services.uikit.video

import com.application.services.uikit.video.exoplayer.ExoPlayable

class FullscreenPlayAction(private val activity: VideoFullscreenActivity) : () -> Unit {
    override fun invoke() {
        activity.audioFocusController.requestFocus()
        activity.playable?.let { (it as ExoPlayable).play() }
    }
}
