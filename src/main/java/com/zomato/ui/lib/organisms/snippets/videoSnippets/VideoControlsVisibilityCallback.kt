/*
 * Implements every VideoControlsListener event for the type-12 controls but acts on only four:
 * controls, mute, play/pause and full screen. Each of those rereads one value from the view model
 * and sets one view's visibility, while playback, buffering, seek, thumbnail and release events do
 * nothing. ZVideoSelectiveControlsType12 falls back to this class when its player container or
 * that container's videoViewVMInteraction is null.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener

class VideoControlsVisibilityCallback(val controls: ZVideoSelectiveControlsType12) : VideoControlsListener {

    override fun onVideoPrepared() {}

    override fun onVideoStarted() {}

    override fun onControlsVisibilityChanged() {
        // If controlsViewGroup is null nothing changes. If the view model is null, the comparison
        // with 0 is false and the group is set to GONE.
        controls.controlsViewGroup?.visibility = if (controls.viewModel?.getControlsVisibility() == 0) View.VISIBLE else View.GONE
    }

    override fun onMuteStateChanged() {
        controls.muteButton?.visibility = if (controls.viewModel?.getMuteButtonVisibility() == 0) View.VISIBLE else View.GONE
    }

    override fun onVideoPaused() {}

    override fun onVideoEnded() {}

    override fun onPlayPauseStateChanged() {
        controls.playButton?.visibility = if (controls.viewModel?.getPlayButtonVisibility() == 0) View.VISIBLE else View.GONE
    }

    override fun onBufferingStarted() {}

    override fun onBufferingEnded() {}

    override fun onProgressUpdated() {}

    override fun onSeekForward() {}

    override fun onSeekRewind() {}

    override fun onVideoError() {}

    override fun onFullScreenStateChanged() {
        controls.fullScreenButton?.visibility = if (controls.viewModel?.getFullScreenButtonVisibility() == 0) View.VISIBLE else View.GONE
    }

    override fun onThumbnailShown() {}

    override fun onThumbnailHidden() {}

    override fun onReplayShown() {}

    override fun onVideoReleased() {}
}
