/*
 * Pushes VideoViewModel state onto the child views of a VideoAllControlsView, and
 * VideoAllControlsView installs it when its player container offers no view-model interaction to
 * wrap. Each bind method reads the view model through controls.videoViewModel at call time, so the
 * model must be set before these callbacks fire. With no view model, every visibility check
 * compares null to View.VISIBLE and hides the view. Callbacks with empty bodies leave their views
 * as they are.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.view.View
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener

class ControlsBinder(private val controls: VideoAllControlsView): VideoControlsListener {
    override fun bindPlayPause() {
    }

    override fun bindControls() {
        // INVISIBLE and GONE both hide the bottom bar; only VISIBLE from the view model shows it.
        controls.bottomBarBackground?.isVisible = controls.videoViewModel?.getControlsVisibility() == View.VISIBLE
        controls.seekbarTime?.apply {
            text = controls.videoViewModel?.title
            isVisible = controls.videoViewModel?.getControlsVisibility() == View.VISIBLE
        }
        controls.seekBar?.apply {
            isVisible = controls.videoViewModel?.getControlsVisibility() == View.VISIBLE
        }
        // Progress updates are requested from the view model every time the controls are rebound,
        // after the seek bar visibility is applied.
        controls.videoViewModel?.setProgressUpdates()
    }

    override fun bindLoadingVisibility() {
        controls.controlsGroup?.apply {
            isVisible = controls.videoViewModel?.groupVisibility == View.VISIBLE
        }
    }

    override fun bindMuteVisibility() {
        controls.muteButton?.apply {
            isVisible = controls.videoViewModel?.muteVisibility == View.VISIBLE
        }
    }

    override fun updateControlVisibility() {
    }

    override fun bindMuteIcon() {
        controls.muteButton?.let {
            // Bottom margin is the macro spacing offset when controls are GONE and 0 when they are
            // VISIBLE or INVISIBLE; with no view model, null is passed as the bottom value.
            ViewUtils2.updateMargins(
                it,
                bottom = controls.videoViewModel?.let { vm ->
                    if (vm.getControlsVisibility() == View.GONE) {
                        AtomicLibUtils.getDimenPixelOffset(R.dimen.sushi_spacing_macro)
                    } else {
                        0
                    }
                },
            )
        }

    }

    override fun bindBackButton() {
    }

    override fun refreshState() {
        controls.videoViewModel?.refreshControls()
    }

    override fun bindScrubState() {
    }

    override fun bindSeekbar() {
        controls.seekBar?.setSeekbarData(controls.videoViewModel?.getSeekbarData())
    }

    override fun bindLiveState() {
    }

    override fun updateThumbnailVisibility() {
    }

    override fun bindPlaybackState() {
    }

    override fun bindFullscreenVisibility() {
        controls.fullScreenButton?.apply {
            isVisible = controls.videoViewModel?.fullscreenVisibility == View.VISIBLE
        }
    }

    override fun updateThumbnail() {
    }

    override fun bindMuteBackground() {
        // The button background drawable is set only while controls are GONE; any other state,
        // including a null view model, clears it to null.
        controls.muteButton?.background = if (controls.videoViewModel?.getControlsVisibility() == View.GONE) {
            AtomicLibUtils.getDrawable(R.drawable.bg_video_control_button)
        } else {
            null
        }
    }

    override fun bindTitle() {
        controls.seekbarTime?.text = controls.videoViewModel?.title
    }

    override fun bindErrorState() {
    }
}
