/*
 * Turns media3 player callbacks into PlayerEvents.PlayerListener calls. owner.listener is read on
 * every event, so a new listener takes effect on the next callback, and while it is null every
 * event does nothing. owner.firstPlayPending works as a one-shot flag that this class clears on
 * the first READY state. Each branch also sends a buffering value, so the listener's buffering
 * state follows play-when-ready and playback state. Only play-when-ready, playback state and
 * errors are forwarded; every other callback is empty.
 */
package com.elsavo.app.video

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
import androidx.media3.exoplayer.ExoPlaybackException

class PlayerEventListener(private val owner: PlayerEvents) : Player.Listener {

    /**
     * Buffering false is sent first whatever the playback state, then start or stop.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        owner.listener?.onBufferingChanged(false)
        if (playWhenReady) {
            owner.listener?.onStart()
        } else {
            owner.listener?.onStop()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Checked before the when, so onFirstPlayback comes before onReady. Example: pending true
        // and READY gives onFirstPlayback, onReady, onBufferingChanged(false); a later READY gives
        // only the last two.
        if (owner.firstPlayPending && playbackState == Player.STATE_READY) {
            owner.firstPlayPending = false
            owner.listener?.onFirstPlayback()
        }
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                owner.listener?.onBufferingChanged(true)
            }
            Player.STATE_READY -> {
                owner.listener?.onReady()
                owner.listener?.onBufferingChanged(false)
            }
            Player.STATE_ENDED -> {
                owner.listener?.onBufferingChanged(false)
                owner.listener?.onEnded()
            }
            Player.STATE_IDLE -> {
                owner.listener?.onBufferingChanged(false)
                // IDLE is reported as an error with no exception, so listeners must accept null
                // here.
                owner.listener?.onError(null)
            }
            else -> {}
        }
    }

    /**
     * Changes to the error field are ignored; only onPlayerError reaches the listener.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    override fun onPlayerError(error: PlaybackException) {
        // The listener's onError takes ExoPlaybackException, so the error is cast to that type.
        owner.listener?.onError(error as ExoPlaybackException)
    }

    /**
     * From here on every override is empty.
     */
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    override fun onTracksChanged(tracks: Tracks) {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onRenderedFirstFrame() {}
    override fun onVolumeChanged(volume: Float) {}
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
    override fun onVideoSizeChanged(videoSize: VideoSize) {}
    override fun onCues(cues: List<Cue>) {}
    override fun onCues(cueGroup: CueGroup) {}
    override fun onMetadata(metadata: Metadata) {}
    override fun onEvents(player: Player, events: Player.Events) {}
}
