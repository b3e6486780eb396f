package com.zomato.android.zmediakit.video.helper.viewhelper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.chatsdk.chatuikit.molecules.CircularTimerView

/**
 * Lifecycle observer shared by two owners, chosen by [kind]:
 * - 0: [target] is a [WindowAttachHelper]; playback resumes on ON_RESUME and the player is released on ON_PAUSE
 * - otherwise: [target] is a [CircularTimerView] whose pending callback is removed on ON_DESTROY
 */
class LifecycleCallback(val target: Any, val kind: Int) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            // Kind 0 ties playback to the host lifecycle: resume from lastPosition, and fully
            // release on pause.
            0 -> {
                val viewModel = (target as WindowAttachHelper).viewModel
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Skips re-preparing a player that is already playing, so a resume does
                        // not restart it.
                        if (!viewModel.isPlaying) {
                            viewModel.listener.onPrepared()
                            viewModel.prepare(viewModel.lastPosition)
                        }
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        viewModel.listener.onPaused()
                        viewModel.player?.let {
                            // Saves the position before release, since it cannot be read from the
                            // player after it is released and cleared.
                            viewModel.lastPosition = it.currentPosition
                        }
                        viewModel.player?.stop()
                        viewModel.player?.release()
                        viewModel.player?.removeListener(viewModel.playerListener)
                        // Clearing the reference makes later player?. calls no-ops until prepare
                        // builds a new player.
                        viewModel.player = null
                    }

                    else -> {}
                }
            }
            else -> {
                val coachMark = target as CircularTimerView
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Stops a pending timer callback from running against a destroyed view.
                    coachMark.removeCallbacks(coachMark.timerRunnable)
                }
            }
        }
    }
}
