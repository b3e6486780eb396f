/*
 * Wraps another VideoControlsListener through BaseControlsListener, and each overridden callback
 * first runs the superclass version and then applies view-model state to the VideoAllControlsView
 * child views. VideoAllControlsView installs it when its player container exposes a view-model
 * interaction, so one callback reaches both the wrapped listener and these views. Callbacks not
 * overridden here go only to BaseControlsListener.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.view.View
import androidx.core.view.isVisible
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.BaseControlsListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener

class ExtendedControlsListener(
    interaction: VideoControlsListener,
    private val controls: VideoAllControlsView,
) : BaseControlsListener(interaction) {
    override fun bindControls() {
        super.bindControls()
        // Read once so every view in this bind sees the same view model reference.
        val viewModelInteraction = controls.videoViewModel
        controls.bottomBarBackground?.isVisible = viewModelInteraction?.getControlsVisibility() == View.VISIBLE
        controls.seekbarTime?.apply {
            text = viewModelInteraction?.title
            isVisible = viewModelInteraction?.getControlsVisibility() == View.VISIBLE
        }
        controls.seekBar?.apply {
            isVisible = viewModelInteraction?.getControlsVisibility() == View.VISIBLE
        }
        // setProgressUpdates is reached only when a view model is present.
        viewModelInteraction?.setProgressUpdates()
    }

    override fun bindLoadingVisibility() {
        super.bindLoadingVisibility()
        controls.controlsGroup?.apply {
            isVisible = controls.videoViewModel?.groupVisibility == View.VISIBLE
        }
    }

    override fun bindMuteVisibility() {
        super.bindMuteVisibility()
        controls.muteButton?.apply {
            isVisible = controls.videoViewModel?.muteVisibility == View.VISIBLE
        }
    }

    override fun refreshState() {
        super.refreshState()
        controls.videoViewModel?.refreshControls()
    }

    override fun bindSeekbar() {
        super.bindSeekbar()
        // Seekbar data is fetched from the view model on each call; a null view model passes null
        // to setSeekbarData.
        controls.seekBar?.setSeekbarData(controls.videoViewModel?.getSeekbarData())
    }

    override fun bindFullscreenVisibility() {
        super.bindFullscreenVisibility()
        controls.fullScreenButton?.apply {
            isVisible = controls.videoViewModel?.fullscreenVisibility == View.VISIBLE
        }
    }

    override fun bindTitle() {
        super.bindTitle()
        controls.seekbarTime?.text = controls.videoViewModel?.title
    }
}
