/*
 * Polls a video fragment's player once a second while it plays. When playback reaches 80% of the
 * duration, it enables a button, passes the fragment's completion action to the screen tracker and
 * stops polling.
 */
package com.application.services.partner.utils

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.uikit.customviews.ZButton

class SeekbarPositionRunnable(private val fragment: VideoFragment) : Runnable {
    override fun run() {
        if (fragment.player != null) {
            if (fragment.player!!.isPlaying) {
                val currentPosition = fragment.player?.currentPosition ?: 0L
                val mediaDuration = fragment.player?.duration ?: 0L
                val handler = fragment.handler
                // With a 60000 ms duration the threshold is 48000 ms. Position 47000 reposts the
                // runnable, while 48000 triggers completion. A 0 duration makes the threshold 0,
                // so completion fires on the first check.
                if (currentPosition < (mediaDuration * 0.8).toLong()) {
                    handler.postDelayed(this, 1000)
                } else {
                    (fragment.binding?.cursorGravity as ZButton?)?.setEnabled(true)
                    val completeAction = fragment.completeAction
                    if (completeAction != null) {
                        fragment.screenTracker.handleClick(completeAction)
                    }
                    // Stops further polling. If the player is not playing, the runnable simply
                    // stops without reposting.
                    handler.removeCallbacks(fragment.seekbarPositionRunnable)
                }
            }
        }
    }
}
