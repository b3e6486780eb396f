/*
 * Does for ZVideoSelectiveControlsType1 what the type-12 adapter does. After each base handler
 * runs, it rereads the controls, mute, play or full-screen value from videoViewModel. It then sets
 * controlsViewGroup, muteIcon, playIcon or fullScreenIcon to VISIBLE when the value is 0 and GONE
 * otherwise.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsBaseAdapter
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener

class ZVideoSelectiveControlsType1VisibilityAdapter(
    listener: VideoControlsListener,
    val controls: ZVideoSelectiveControlsType1
) : VideoControlsBaseAdapter(listener) {

    override fun onControlsVisibilityChanged() {
        super.onControlsVisibilityChanged()
        controls.controlsViewGroup?.visibility = if (controls.videoViewModel?.getControlsVisibility() == 0) View.VISIBLE else View.GONE
    }

    override fun onMuteStateChanged() {
        super.onMuteStateChanged()
        // A null videoViewModel or a value such as 8 (GONE) both hide muteIcon.
        controls.muteIcon?.visibility = if (controls.videoViewModel?.getMuteButtonVisibility() == 0) View.VISIBLE else View.GONE
    }

    override fun onPlayPauseStateChanged() {
        super.onPlayPauseStateChanged()
        controls.playIcon?.visibility =
            if (controls.videoViewModel?.getPlayButtonVisibility() == 0) View.VISIBLE else View.GONE
    }

    override fun onFullScreenStateChanged() {
        super.onFullScreenStateChanged()
        controls.fullScreenIcon?.visibility =
            if (controls.videoViewModel?.getFullScreenButtonVisibility() == 0) View.VISIBLE else View.GONE
    }
}
