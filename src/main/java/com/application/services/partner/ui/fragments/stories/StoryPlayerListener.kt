/*
 * Mirrors media3 player state onto the story screen. When ready, it resumes the parent listener
 * and swaps the spinner for the player view. When buffering, it pauses and shows the spinner. When
 * ended, it moves to the next story. Each of these acts only while isCurrentStoryShown is true.
 * The first rendered frame hides the close image, and every other Player.Listener callback has an
 * empty body.
 */
package com.application.services.partner.ui.fragments.stories

import android.view.View
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

class StoryPlayerListener(private val fragment: SingleStoryFragment) :
    Player.Listener {

    /**
     * STATE_IDLE matches no branch, so an idle player leaves the views and the parent listener as
     * they are.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            // The player view is made visible only here. If binding is null, the view changes are
            // skipped but resume still runs.
            Player.STATE_READY -> {
                if (fragment.isCurrentStoryShown()) {
                    fragment.parentListener?.resume()
                    fragment.binding?.spinner?.visibility = View.GONE
                    fragment.binding?.playerView?.visibility =
                        View.VISIBLE
                }
            }

            // Buffering pauses and shows the spinner but leaves the player view's visibility
            // unchanged.
            Player.STATE_BUFFERING -> {
                if (fragment.isCurrentStoryShown()) {
                    fragment.parentListener?.pause()
                    fragment.binding?.spinner?.visibility = View.VISIBLE
                }
            }

            // Ending advances with next and also hides the spinner, which buffering may have left
            // visible.
            Player.STATE_ENDED -> {
                if (fragment.isCurrentStoryShown()) {
                    fragment.parentListener?.next()
                    fragment.binding?.spinner?.visibility = View.GONE
                }
            }
        }

    }

    /**
     * This has no isCurrentStoryShown check, so the close image hides on the first frame even for
     * a story not currently shown.
     */
    override fun onRenderedFirstFrame() {
        fragment.binding?.closeImage?.visibility = View.GONE
    }


    /**
     * From here down the overrides have empty bodies, so those events change nothing in the UI.
     */
    override fun onEvents(player: Player, events: Player.Events) {

    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }

    override fun onTracksChanged(tracks: Tracks) {

    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onVolumeChanged(volume: Float) {

    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    /**
     * Playback errors are ignored, so after a failure the spinner and parent listener stay in
     * their last state.
     */
    override fun onPlayerError(error: PlaybackException) {

    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int,
    ) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onMetadata(metadata: Metadata) {

    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {

    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {

    }

    override fun onCues(cues: List<Cue>) {

    }

    override fun onCues(cueGroup: CueGroup) {

    }
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

    }
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

    }
}
