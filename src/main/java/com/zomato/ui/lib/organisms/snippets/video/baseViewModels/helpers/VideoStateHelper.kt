package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/**
 * Holds whether a video plays, and tells its callbacks when that changes.
 */
interface VideoStateHelper {
    /**
     * Turns the playback's sound on or off.
     */
    fun setPlaybackActive(isPlaying: Boolean)

    /**
     * Records that the video plays or not; with [notifyCallbacks] the play or pause callback runs.
     */
    fun updateVideoCallbackState(isPlaying: Boolean, notifyCallbacks: Boolean)

    companion object {
        fun setPlaybackActive(helper: VideoStateHelper, isPlaying: Boolean, notifyCallbacks: Boolean) {
            helper.updateVideoCallbackState(isPlaying, notifyCallbacks)
        }
    }

    object VideoStateUpdater {
        fun updateState(helper: VideoStateHelper, isPlaying: Boolean, notifyCallbacks: Boolean) {
            helper.updateVideoCallbackState(isPlaying, notifyCallbacks)
        }
    }
}
