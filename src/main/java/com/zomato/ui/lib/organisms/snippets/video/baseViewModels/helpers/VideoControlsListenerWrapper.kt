package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/**
 * Passes every controls event on to the wrapped [listener]; subclasses override the events they
 * also show and call super so the wrapped listener still sees them.
 */
open class VideoControlsListenerWrapper(private val listener: VideoControlsListener) : VideoControlsListener {
    override fun bindBackButton() {
        listener.bindBackButton()
    }

    override fun bindControls() {
        listener.bindControls()
    }

    override fun bindErrorState() {
        listener.bindErrorState()
    }

    override fun bindFullscreenVisibility() {
        listener.bindFullscreenVisibility()
    }

    override fun bindLiveState() {
        listener.bindLiveState()
    }

    override fun bindLoadingVisibility() {
        listener.bindLoadingVisibility()
    }

    override fun bindMuteBackground() {
        listener.bindMuteBackground()
    }

    override fun bindMuteIcon() {
        listener.bindMuteIcon()
    }

    override fun bindMuteVisibility() {
        listener.bindMuteVisibility()
    }

    override fun bindPlayPause() {
        listener.bindPlayPause()
    }

    override fun bindPlaybackState() {
        listener.bindPlaybackState()
    }

    override fun bindScrubState() {
        listener.bindScrubState()
    }

    override fun bindSeekbar() {
        listener.bindSeekbar()
    }

    override fun bindTitle() {
        listener.bindTitle()
    }

    override fun enterFullScreen() {
        listener.enterFullScreen()
    }

    override fun exitFullScreen() {
        listener.exitFullScreen()
    }

    override fun hideControls() {
        listener.hideControls()
    }

    override fun hideError() {
        listener.hideError()
    }

    override fun hideLoader() {
        listener.hideLoader()
    }

    override fun hideReplayButton() {
        listener.hideReplayButton()
    }

    override fun hideThumbnail() {
        listener.hideThumbnail()
    }

    override fun onBufferingEnded() {
        listener.onBufferingEnded()
    }

    override fun onBufferingStarted() {
        listener.onBufferingStarted()
    }

    override fun onControlsVisibilityChanged() {
        listener.onControlsVisibilityChanged()
    }

    override fun onError() {
        listener.onError()
    }

    override fun onFrameRendered() {
        listener.onFrameRendered()
    }

    override fun onFullScreenStateChanged() {
        listener.onFullScreenStateChanged()
    }

    override fun onMuteStateChanged() {
        listener.onMuteStateChanged()
    }

    override fun onPlayPauseStateChanged() {
        listener.onPlayPauseStateChanged()
    }

    override fun onPlaybackActive() {
        listener.onPlaybackActive()
    }

    override fun onPlaybackActiveChanged() {
        listener.onPlaybackActiveChanged()
    }

    override fun onPlaybackStarted() {
        listener.onPlaybackStarted()
    }

    override fun onPlaybackStopped() {
        listener.onPlaybackStopped()
    }

    override fun onProgressUpdated() {
        listener.onProgressUpdated()
    }

    override fun onProgressVisibilityChanged() {
        listener.onProgressVisibilityChanged()
    }

    override fun onProgressVisible() {
        listener.onProgressVisible()
    }

    override fun onReleased() {
        listener.onReleased()
    }

    override fun onReplayAvailability() {
        listener.onReplayAvailability()
    }

    override fun onReplayShown() {
        listener.onReplayShown()
    }

    override fun onSeek() {
        listener.onSeek()
    }

    override fun onSeekForward() {
        listener.onSeekForward()
    }

    override fun onSeekRewind() {
        listener.onSeekRewind()
    }

    override fun onSeekbarDataChanged() {
        listener.onSeekbarDataChanged()
    }

    override fun onSoundStateChanged() {
        listener.onSoundStateChanged()
    }

    override fun onThumbnailHidden() {
        listener.onThumbnailHidden()
    }

    override fun onThumbnailShown() {
        listener.onThumbnailShown()
    }

    override fun onThumbnailVisibilityChanged() {
        listener.onThumbnailVisibilityChanged()
    }

    override fun onTimeTextChanged() {
        listener.onTimeTextChanged()
    }

    override fun onVideoCompleted() {
        listener.onVideoCompleted()
    }

    override fun onVideoEnded() {
        listener.onVideoEnded()
    }

    override fun onVideoError() {
        listener.onVideoError()
    }

    override fun onVideoPaused() {
        listener.onVideoPaused()
    }

    override fun onVideoPrepared() {
        listener.onVideoPrepared()
    }

    override fun onVideoReleased() {
        listener.onVideoReleased()
    }

    override fun onVideoResumed() {
        listener.onVideoResumed()
    }

    override fun onVideoStarted() {
        listener.onVideoStarted()
    }

    override fun refreshState() {
        listener.refreshState()
    }

    override fun showControls() {
        listener.showControls()
    }

    override fun showError() {
        listener.showError()
    }

    override fun showLoader() {
        listener.showLoader()
    }

    override fun showMuteIcon() {
        listener.showMuteIcon()
    }

    override fun showPauseButton() {
        listener.showPauseButton()
    }

    override fun showPauseIcon() {
        listener.showPauseIcon()
    }

    override fun showPlayButton() {
        listener.showPlayButton()
    }

    override fun showPlayIcon() {
        listener.showPlayIcon()
    }

    override fun showReplayButton() {
        listener.showReplayButton()
    }

    override fun showReplayIcon() {
        listener.showReplayIcon()
    }

    override fun showThumbnail() {
        listener.showThumbnail()
    }

    override fun showUnmuteIcon() {
        listener.showUnmuteIcon()
    }

    override fun toggleUIVisibility() {
        listener.toggleUIVisibility()
    }

    override fun updateControlVisibility() {
        listener.updateControlVisibility()
    }

    override fun updateControls() {
        listener.updateControls()
    }

    override fun updateDuration() {
        listener.updateDuration()
    }

    override fun updateFullScreenButton() {
        listener.updateFullScreenButton()
    }

    override fun updateMarkers() {
        listener.updateMarkers()
    }

    override fun updateMuteButtonVisibility() {
        listener.updateMuteButtonVisibility()
    }

    override fun updateOverlay() {
        listener.updateOverlay()
    }

    override fun updatePlayPauseButton() {
        listener.updatePlayPauseButton()
    }

    override fun updateSeekbarTime() {
        listener.updateSeekbarTime()
    }

    override fun updateSeekbarTimeVisibility() {
        listener.updateSeekbarTimeVisibility()
    }

    override fun updateSoundButton() {
        listener.updateSoundButton()
    }

    override fun updateThumbnail() {
        listener.updateThumbnail()
    }

    override fun updateThumbnailVisibility() {
        listener.updateThumbnailVisibility()
    }
}
