/*
 * Listener for ZVideoSelectiveControlsType1 that implements every VideoControlsListener event but
 * reacts only to controls, mute, play/pause and full-screen changes. Each of these sets one view
 * from videoViewModel's value: 0 shows it, and anything else or a null model hides it with GONE.
 * The remaining events have empty bodies, and the class holds no other listener, so nothing else
 * hears them through it.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener

class ZVideoSelectiveControlsType1VisibilityCallback(val controls: ZVideoSelectiveControlsType1) : VideoControlsListener {

    override fun onVideoPrepared() {}

    override fun onVideoStarted() {}

    override fun onControlsVisibilityChanged() {
        controls.controlsViewGroup?.visibility = if (controls.videoViewModel?.getControlsVisibility() == 0) View.VISIBLE else View.GONE
    }

    override fun onMuteStateChanged() {
        controls.muteIcon?.visibility = if (controls.videoViewModel?.getMuteButtonVisibility() == 0) View.VISIBLE else View.GONE
    }

    override fun onVideoPaused() {}

    override fun onVideoEnded() {}

    override fun onPlayPauseStateChanged() {
        // With a play visibility of 4 (INVISIBLE) the icon becomes GONE, not INVISIBLE, since only
        // 0 passes the test.
        controls.playIcon?.visibility = if (controls.videoViewModel?.getPlayButtonVisibility() == 0) View.VISIBLE else View.GONE
    }

    override fun onBufferingStarted() {}

    override fun onBufferingEnded() {}

    override fun onProgressUpdated() {}

    override fun onSeekForward() {}

    override fun onSeekRewind() {}

    override fun onVideoError() {}

    override fun onFullScreenStateChanged() {
        controls.fullScreenIcon?.visibility = if (controls.videoViewModel?.getFullScreenButtonVisibility() == 0) View.VISIBLE else View.GONE
    }

    override fun onThumbnailShown() {}

    override fun onThumbnailHidden() {}

    override fun onReplayShown() {}

    override fun onVideoReleased() {}
}
