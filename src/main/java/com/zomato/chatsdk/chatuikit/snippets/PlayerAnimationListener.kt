/*
 * When a player animation ends, snaps the seek bar back to zero if the controller reports playback
 * position 0.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class PlayerAnimationListener(val player: AudioPlayerView2) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Needs a controller with a playbackPosition; the !! operators throw otherwise.
        if (player.controller!!.playbackPosition!!.value == 0) {
            player.seekBar?.progress = 0
        }
    }

}
