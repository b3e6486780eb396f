package com.zomato.chatsdk.chatuikit.snippets

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import com.zomato.lifecycle.ChangeObserver

/**
 * Observes progress values as Int; any other payload type fails the cast.
 */
internal class SeekBarProgressObserver<T>(private val snippet: AudioPlayerView2) : ChangeObserver<T> {
    override fun onChanged(t: T) {
        // A null value or an exact 0 resets the bar without animating.
        val progress = t as Int?
        if (progress == null || progress == 0) {
            snippet.seekBar?.setProgress(0)
        } else {
            // Animate the seek bar towards the new progress instead of jumping to it
            val animation: ObjectAnimator = ObjectAnimator.ofInt(snippet.seekBar, "progress", progress)
            // Each change animates linearly over 300 ms from the current position;
            // PlayerAnimationListener gets the animation's lifecycle callbacks.
            animation.duration = 300
            animation.interpolator = LinearInterpolator()
            animation.addListener(PlayerAnimationListener(snippet))
            animation.start()

            snippet.seekBar?.clearAnimation()
        }
    }
}
