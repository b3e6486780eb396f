package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/**
 * Told by a video view model whenever a piece of its state that the controls show changes, so
 * the views bound to it can refresh. Each view listens only to the events it shows: every callback
 * does nothing unless overridden.
 */
interface VideoControlsListener {
    fun bindBackButton() {}

    fun bindControls() {}

    fun bindErrorState() {}

    fun bindFullscreenVisibility() {}

    fun bindLiveState() {}

    fun bindLoadingVisibility() {}

    fun bindMuteBackground() {}

    fun bindMuteIcon() {}

    fun bindMuteVisibility() {}

    fun bindPlayPause() {}

    fun bindPlaybackState() {}

    fun bindScrubState() {}

    fun bindSeekbar() {}

    fun bindTitle() {}

    fun enterFullScreen() {}

    fun exitFullScreen() {}

    fun hideControls() {}

    fun hideError() {}

    fun hideLoader() {}

    fun hideReplayButton() {}

    fun hideThumbnail() {}

    fun onBufferingEnded() {}

    fun onBufferingStarted() {}

    fun onControlsVisibilityChanged() {}

    fun onError() {}

    fun onFrameRendered() {}

    fun onFullScreenStateChanged() {}

    fun onMuteStateChanged() {}

    fun onPlayPauseStateChanged() {}

    fun onPlaybackActive() {}

    fun onPlaybackActiveChanged() {}

    fun onPlaybackStarted() {}

    fun onPlaybackStopped() {}

    fun onProgressUpdated() {}

    fun onProgressVisibilityChanged() {}

    fun onProgressVisible() {}

    fun onReleased() {}

    fun onReplayAvailability() {}

    fun onReplayShown() {}

    fun onSeek() {}

    fun onSeekForward() {}

    fun onSeekRewind() {}

    fun onSeekbarDataChanged() {}

    fun onSoundStateChanged() {}

    fun onThumbnailHidden() {}

    fun onThumbnailShown() {}

    fun onThumbnailVisibilityChanged() {}

    fun onTimeTextChanged() {}

    fun onVideoCompleted() {}

    fun onVideoEnded() {}

    fun onVideoError() {}

    fun onVideoPaused() {}

    fun onVideoPrepared() {}

    fun onVideoReleased() {}

    fun onVideoResumed() {}

    fun onVideoStarted() {}

    fun refreshState() {}

    fun showControls() {}

    fun showError() {}

    fun showLoader() {}

    fun showMuteIcon() {}

    fun showPauseButton() {}

    fun showPauseIcon() {}

    fun showPlayButton() {}

    fun showPlayIcon() {}

    fun showReplayButton() {}

    fun showReplayIcon() {}

    fun showThumbnail() {}

    fun showUnmuteIcon() {}

    fun toggleUIVisibility() {}

    fun updateControlVisibility() {}

    fun updateControls() {}

    fun updateDuration() {}

    fun updateFullScreenButton() {}

    fun updateMarkers() {}

    fun updateMuteButtonVisibility() {}

    fun updateOverlay() {}

    fun updatePlayPauseButton() {}

    fun updateSeekbarTime() {}

    fun updateSeekbarTimeVisibility() {}

    fun updateSoundButton() {}

    fun updateThumbnail() {}

    fun updateThumbnailVisibility() {}
}
