/*
 * Player listener for the video fragment. It reacts only to play/pause changes, which start or
 * stop the fragment's seekbar position updates on the fragment's handler. All other callbacks are
 * empty overrides, so those events are ignored. The fragment must have its handler and runnable
 * ready before the player reports that it is playing.
 */
package com.application.services.partner.utils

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

internal class VideoPlayerListener(private val fragment: VideoFragment) : Player.Listener {
    /**
     * Empty bodies here and in the callbacks below mean those player events have no effect.
     */
    override fun onDeviceInfoChanged(p0: DeviceInfo) {}

    override fun onAvailableCommandsChanged(p0: Player.Commands) {}

    override fun onEvents(p0: Player, p1: Player.Events) {}

    override fun onCues(p0: CueGroup) {}

    override fun onLoadingChanged(p0: Boolean) {}

    override fun onIsLoadingChanged(p0: Boolean) {}

    override fun onMediaMetadataChanged(p0: MediaMetadata) {}

    override fun onPlayerError(p0: PlaybackException) {}

    override fun onPlayerErrorChanged(p0: PlaybackException?) {}

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

    override fun onPositionDiscontinuity(p0: Int) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onDeviceVolumeChanged(p0: Int, p1: Boolean) {}

    override fun onPlaybackStateChanged(p0: Int) {}

    override fun onVideoSizeChanged(p0: VideoSize) {}

    override fun onSkipSilenceEnabledChanged(p0: Boolean) {}

    override fun onShuffleModeEnabledChanged(p0: Boolean) {

    }

    override fun onTrackSelectionParametersChanged(p0: TrackSelectionParameters) {}

    override fun onTracksChanged(p0: Tracks) {}

    override fun onSurfaceSizeChanged(p0: Int, p1: Int) {}

    override fun onPlaybackParametersChanged(p0: PlaybackParameters) {}

    override fun onMediaItemTransition(p0: MediaItem?, p1: Int) {}

    override fun onRenderedFirstFrame() {}

    override fun onPlaybackSuppressionReasonChanged(p0: Int) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onRepeatModeChanged(p0: Int) {}

    /**
     * Playing posts the seekbar runnable. Stopping, for any reason such as a pause, buffering or
     * the end of playback, removes every pending post of that runnable, so no update runs
     * afterwards.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            fragment.handler.post(fragment.seekbarPositionRunnable)
        } else {
            fragment.handler.removeCallbacks(fragment.seekbarPositionRunnable)
        }
    }

    override fun onVolumeChanged(p0: Float) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onCues(p0: MutableList<Cue>) {}

    override fun onMetadata(p0: Metadata) {}

}
