package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener

/**
 * The type 2 controls' own listener, used when there is no container listener to forward to:
 * only the controls and mute visibility follow the view model; the other events keep the
 * listener's no-op defaults.
 */
class ControlsType2DefaultListener(val controls: ZVideoSelectiveControlsType2) : VideoControlsListener {

    override fun onControlsVisibilityChanged() {
        controls.controlsViewGroup?.visibility = if (controls.videoViewModel?.getControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
    }

    override fun onMuteStateChanged() {
        controls.muteIcon?.visibility = if (controls.videoViewModel?.getMuteButtonVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
    }
}
