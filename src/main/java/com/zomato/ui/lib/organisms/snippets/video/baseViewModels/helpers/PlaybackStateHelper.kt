package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar

/**
 * The playback state a video view model keeps for its controls: loading, whether it may play,
 * the seekbar and time text, and the requests the controls make.
 */
interface PlaybackStateHelper {
    fun isLoading(): Boolean

    fun setLoading(isLoading: Boolean)

    fun isPlayable(): Boolean

    fun setAutoPlayEnabled(isAutoPlayEnabled: Boolean)

    fun getProgressRunnable(): Runnable?

    fun getHideRunnable(): Runnable?

    fun setSeekbarData(seekbarData: ZExoSeekbar.SeekbarData)

    fun getSeekbarData(): ZExoSeekbar.SeekbarData?

    fun seekTo(position: Long): Unit?

    fun setTimeText(timeText: String)

    fun getVideoAspectRatio(): Float

    fun getOverlayAnimator(): OverlayAnimator?

    fun onTimeUpdated()

    fun onPlayRequested()

    fun onUserInteractionStarted()

    fun onUserInteractionEnded()

    fun onShowControlsRequested()

    fun isFullScreenMode(): Boolean

    fun isAutoPlayEnabled(): Boolean

    fun onPositionUpdated(position: Long)

    fun attachPlayerListener(): Unit?

    /**
     * Lets the video play.
     */
    fun play() {
        Defaults.setPlayState(this, true)
    }

    /**
     * Stops the video from playing.
     */
    fun pause() {
        Defaults.setPlayState(this, false)
    }

    companion object {
        fun updateState(helper: PlaybackStateHelper, isPlaying: Boolean) {
            Defaults.setPlayState(helper, isPlaying)
        }

        fun updatePlaybackState(helper: PlaybackStateHelper, isPlaying: Boolean) {
            Defaults.setPlayState(helper, isPlaying)
        }
    }

    object Defaults {
        /**
         * A video plays while it is playable: the play state is the playable flag.
         */
        fun setPlayState(helper: PlaybackStateHelper, isPlaying: Boolean) {
            helper.setAutoPlayEnabled(isPlaying)
        }
    }

    object PlaybackStateUpdater {
        fun updateState(helper: PlaybackStateHelper, isPlaying: Boolean) {
            Defaults.setPlayState(helper, isPlaying)
        }
    }
}
