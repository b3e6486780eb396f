/*
 * Variant for ZVideoSelectiveControlsType2 that overrides only the controls and mute events,
 * setting controlsViewGroup and muteIcon from videoViewModel after the base handler runs.
 * Play/pause and full-screen events get only VideoControlsBaseAdapter's handling, with no view
 * change here.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsBaseAdapter
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener

class ZVideoSelectiveControlsType2VisibilityAdapter(
    listener: VideoControlsListener,
    val controls: ZVideoSelectiveControlsType2
) : VideoControlsBaseAdapter(listener) {

    override fun onControlsVisibilityChanged() {
        super.onControlsVisibilityChanged()
        controls.controlsViewGroup?.visibility = if (controls.videoViewModel?.getControlsVisibility() == 0) View.VISIBLE else View.GONE
    }

    override fun onMuteStateChanged() {
        super.onMuteStateChanged()
        controls.muteIcon?.visibility = if (controls.videoViewModel?.getMuteButtonVisibility() == 0) View.VISIBLE else View.GONE
    }
}
