/*
 * Runs after a seek-bar progress animation ends and sets the bar to 0 if the playback position is
 * then exactly 0, so an animation that finishes late cannot leave the bar advanced.
 */
package com.zomato.chatsdk.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.SeekBar

class ProgressAnimationEndListener(
    private val fragment: AudioInputBottomSheetChatSDKFragment,
    private val sb: SeekBar
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val isPlaying = fragment.interactionViewModel?.playbackPosition?.value

        if (
            isPlaying != null &&
            isPlaying == 0
        ) {
            sb.setProgress(0)
        }
    }
}
