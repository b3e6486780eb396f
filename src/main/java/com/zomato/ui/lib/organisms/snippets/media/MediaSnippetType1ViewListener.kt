/*
 * A VideoControlsListener for the snippet view that handles only the seekbar time label and the
 * mute button. It sets their visibility from the view model, turning anything but VISIBLE into
 * GONE, and shows the model's title as the label text. Every other callback is empty, so loaders,
 * errors, thumbnails, replay and play or pause buttons are left unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.view.View

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener

class MediaSnippetType1ViewListener(val view : MediaSnippetType1VideoView) : VideoControlsListener {
    override fun showLoader() {

    }

    override fun updateSeekbarTimeVisibility() {
        // With no model attached, the label is hidden and no progress refresh runs.
        view.seekbarTime.visibility = if(view.videoVM?.getSeekbarTimeVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        view.videoVM?.let {
            it.onSeekbarTimeVisibilityUpdated()
        }
    }

    override fun showPauseButton() {

    }

    override fun onPlaybackStopped() {

    }

    override fun showControls() {

    }

    override fun updateSeekbarTime() {
        // The title becomes null, and so clears the label, when no model is attached.
        view.seekbarTime.text = view.videoVM?.title
    }

    override fun hideThumbnail() {

    }

    override fun hideError() {

    }

    override fun showPlayButton() {

    }

    override fun showError() {

    }

    override fun hideReplayButton() {

    }

    override fun hideLoader() {

    }

    override fun onPlaybackStarted() {

    }

    override fun updateMuteButtonVisibility() {
        view.muteButton.visibility = if(view.videoVM?.getMuteButtonVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
    }

    override fun showThumbnail() {

    }

    override fun hideControls() {

    }

    override fun onVideoCompleted() {

    }

    override fun showReplayButton() {

    }
}
