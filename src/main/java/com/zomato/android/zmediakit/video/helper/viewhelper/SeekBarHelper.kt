/*
 * Binds a SeekBar to the shared VideoPlaybackController. Dragging pauses the player, and releasing
 * seeks to the bar's value. animateProgress moves the bar toward reported positions. At most one
 * ObjectAnimator lives at a time, because each new animation and each pause first cancel the
 * previous one. Progress is passed straight to seekTo, so the bar's units are player milliseconds
 * held as Int.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.zomato.android.zmediakit.video.viewmodel.VideoPlaybackController

class SeekBarHelper(
    view: View,
    private val viewModel: VideoPlaybackController
) : SeekBarViewHelper {
    private val seekBar = view as? SeekBar
    private var progressAnimator: ObjectAnimator? = null
    /**
     * Shared by every animator. When an animation stops while the player is missing or at position
     * 0, the bar snaps to 0 instead of staying where the animation left it.
     */
    private val animationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            val player = viewModel.player
            if (player?.currentPosition ?: 0L == 0L) seekBar?.progress = 0
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            val player = viewModel.player
            if (player?.currentPosition ?: 0L == 0L) seekBar?.progress = 0
        }
    }

    override fun bindSeekListener() {
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Records whether playback was running when the drag began, so releasing resumes only
            // a video that was playing.
            var wasPlaying = false
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {}
            override fun onStartTrackingTouch(sb: SeekBar?) {
                wasPlaying = viewModel.isPlaying
                val player = viewModel.player
                // Clearing playWhenReady and playRequested keeps the player from advancing while
                // the thumb is dragged.
                player?.playWhenReady = false
                viewModel.playRequested = false
            }

            override fun onStopTrackingTouch(sb: SeekBar?) {
                val progress = sb?.progress?.toLong() ?: 0L
                val player = viewModel.player
                // With no player the seek is skipped, but play() is still called if playback had
                // been running.
                player?.seekTo(progress)
                if (wasPlaying) {
                    viewModel.play()
                }
            }
        })
    }

    override fun setControlsEnabled(enabled: Boolean) {
        seekBar?.isEnabled = enabled
    }

    override fun setMaxProgress(maxProgress: Long?) {
        if (maxProgress != null) {
            // The Int conversion keeps durations up to about 24.8 days exact. A non-null max also
            // re-enables the bar, while null leaves it as it was.
            seekBar?.max = maxProgress.toInt()
            seekBar?.isEnabled = true
        }
    }

    override fun disableSeek() {
        seekBar?.isEnabled = false
    }

    override fun tintProgress(color: Int) {
        seekBar?.progressDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
        )
        seekBar?.thumb?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
        )
    }

    override fun animateProgress(progress: Long) {
        cancelAnimation()
        // When not playing, the bar is set directly with no animation.
        if (!viewModel.isPlaying) {
            seekBar?.progress = progress.toInt()
            return
        }
        // The "progress" property makes ObjectAnimator call setProgress, moving linearly from the
        // bar's current value to the target over 400 ms.
        progressAnimator = ObjectAnimator.ofInt(seekBar, "progress", progress.toInt())
        progressAnimator?.apply {
            duration = 400
            interpolator = LinearInterpolator()
            addListener(animationListener)
            start()
        }
        seekBar?.clearAnimation()
    }

    fun cancelAnimation() {
        progressAnimator?.cancel()
        progressAnimator?.end()
        // Listeners are removed only after cancel and end, so the shared listener still gets the
        // stop callbacks and can reset the bar.
        progressAnimator?.removeAllListeners()
        progressAnimator = null
        seekBar?.animation?.setAnimationListener(null)
    }

    override fun onPause() {
        cancelAnimation()
        seekBar?.let {
            // After any animation is stopped, the bar is pinned to the player's exact position, or
            // to 0 when there is no player.
            val position = viewModel.player?.currentPosition ?: 0L
            it.progress = position.toInt()
        }
    }

    companion object SeekBarHelperCompanion {
    }
}
