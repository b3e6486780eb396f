/*
 * Prepares the shared controller when its view attaches to a window and tears the player down on
 * detach, saving lastPosition so the next prepare resumes from there. It also registers a
 * LifecycleCallback of kind 0, which applies the same resume and pause handling to host lifecycle
 * events.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import androidx.lifecycle.Lifecycle
import com.zomato.android.zmediakit.video.viewmodel.VideoPlaybackController

class WindowAttachHelper(
    val viewModel: VideoPlaybackController
) : PlayerViewLifecycle {
    private val lifecycleObserver = LifecycleCallback(this, 0)

    override fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onAttachToWindow() {
        if (!viewModel.isPlaying) {
            viewModel.listener.onPrepared()
            viewModel.prepare(viewModel.lastPosition)
        }
    }

    override fun onDetachFromWindow() {
        viewModel.player?.playWhenReady = false
        viewModel.playRequested = false
        viewModel.listener.onPaused()
        // The position is saved before stop and release, while the player still exists; clearing
        // the reference afterwards leaves later calls with no player.
        viewModel.player?.let {
            viewModel.lastPosition = it.currentPosition
        }
        viewModel.player?.stop()
        viewModel.player?.release()
        viewModel.player?.removeListener(viewModel.playerListener)
        viewModel.player = null
    }
}
