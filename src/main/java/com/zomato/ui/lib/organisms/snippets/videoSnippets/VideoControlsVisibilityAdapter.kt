/*
 * Keeps the type-12 controls' views in step with their view model. Each of four state events first
 * runs the base adapter's handler, then rereads one visibility value and shows or hides one view.
 * ZVideoSelectiveControlsType12.setupVideoVMInteraction installs this class as the model's
 * uiController when its player container has a videoViewVMInteraction, which becomes the listener
 * passed to the base.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsBaseAdapter
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener

class VideoControlsVisibilityAdapter(
    listener: VideoControlsListener,
    val controls: ZVideoSelectiveControlsType12
) : VideoControlsBaseAdapter(listener) {

    override fun onControlsVisibilityChanged() {
        super.onControlsVisibilityChanged()
        // Only 0, the value of View.VISIBLE, shows the group. A value of 4 (INVISIBLE) or a null
        // view model both give GONE, so hidden controls take no layout space.
        controls.controlsViewGroup?.visibility = if (controls.viewModel?.getControlsVisibility() == 0) View.VISIBLE else View.GONE
    }

    override fun onMuteStateChanged() {
        super.onMuteStateChanged()
        controls.muteButton?.visibility = if (controls.viewModel?.getMuteButtonVisibility() == 0) View.VISIBLE else View.GONE
    }

    override fun onPlayPauseStateChanged() {
        super.onPlayPauseStateChanged()
        controls.playButton?.visibility =
            if (controls.viewModel?.getPlayButtonVisibility() == 0) View.VISIBLE else View.GONE
    }

    override fun onFullScreenStateChanged() {
        super.onFullScreenStateChanged()
        controls.fullScreenButton?.visibility =
            if (controls.viewModel?.getFullScreenButtonVisibility() == 0) View.VISIBLE else View.GONE
    }
}
