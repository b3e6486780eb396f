/*
 * Turns one player analytics callback into a story tracking event; every other overridden callback
 * has an empty body. On each bandwidth estimate, it first checks the fragment. The fragment must
 * be added, and its activity must be neither finishing nor destroyed. It then reads the fragment's
 * current story and session id. The last Long argument is divided by 1000 and sent as a string
 * with the session id, in a tracking event built on a background coroutine.
 */
package com.zomato.android.zcommons.zStories

import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.audio.AudioSink

import com.facebook.internal.security.SharedAppState
import com.application.services.partner.atomic.TapTrackingEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.io.IOException

/**
 * A null storyFragment makes every callback a no-op.
 */
class PlayerAnalyticsListener(private val storyFragment: ZStoryFragmentType3?): AnalyticsListener {

    /**
     * Each call can emit one event, so the event count follows how often the player reports
     * bandwidth estimates; a missing current story also stops it.
     */
    override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, state: Int, playWhenReady: Long, reason: Long) {
        // Tracked only while the fragment is attached to an activity that is still alive
        storyFragment?.let { storyFragment ->
            storyFragment.takeIf {storyFragment.isAdded}?.activity?.takeIf {!it.isFinishing and !it.isDestroyed} ?.let { storyFragment.currentStory?.let { storyData ->
                SharedAppState.uiInitProvider?.run {
                    // onDestroy runs on the provider on every passing call, before the variables
                    // are built and even when the story has no tracking list.
                    onDestroy()
                    // Integer division truncates: 4500 gives "4", and anything below 1000 gives
                    // "0".
                    var playTimeSeconds = (reason/1000).toString()
                    // Values are typed Any; var3 is sent as a String here, while MediaLoadListener
                    // sends var4 as a Long.
                    var variables = hashMapOf<String, Any>(
                        "var3" to playTimeSeconds,
                        "var8" to storyFragment.sessionId
                    )
                    // A null trackingDataList skips the event; the coroutine runs in GlobalScope
                    // on Default, outside the fragment's lifecycle.
                    storyData.trackingDataList?.let { it ->
                        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                            TapTrackingEvent(
                                    trackingDataList = it,
                                    eventParams = variables,
                                    eventName = "event2"
                            )
                        }
                    }
                } } }
        }
    }


    /**
     * This and the overrides below have empty bodies, so those player events are received and
     * dropped.
     */
    override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {}

    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, timelineChangeReason: Int) {}




    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {}

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, playbackState: Int) {}

    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {}

    override fun onPlayerErrorChanged(eventTime: AnalyticsListener.EventTime, error: PlaybackException?) {}


    override fun onAudioUnderrun(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Int,
        reason: Long,
        offset: Long,
    ) {
    }




    override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, unappliedRotationDegrees: Int) {}







    override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) {}

    override fun onShuffleModeChanged(eventTime: AnalyticsListener.EventTime, shuffleModeEnabled: Boolean) {}

    override fun onAudioTrackInitialized(eventTime: AnalyticsListener.EventTime, audioTrackConfig: AudioSink.AudioTrackConfig) {}

    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) {}



    override fun onRepeatModeChanged(eventTime: AnalyticsListener.EventTime, repeatMode: Int) {}

    override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) {}

    override fun onAudioDecoderReleased(eventTime: AnalyticsListener.EventTime, output: String) {}

    /**
     * One of two onDrmSessionAcquired overloads; this one takes an extra Int, and neither does
     * anything.
     */
    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime, droppedFrames: Int) {}





    override fun onVideoDecoderReleased(eventTime: AnalyticsListener.EventTime, timedMetadata: String) {}

    override fun onAudioTrackReleased(eventTime: AnalyticsListener.EventTime, audioTrackConfig: AudioSink.AudioTrackConfig) {}

    override fun onVideoDisabled(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters) {}


    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, timelineReasonChange: Boolean) {}

    override fun onPlaybackSuppressionReasonChanged(eventTime: AnalyticsListener.EventTime, playbackSuppressionReason: Int) {}






    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {}

    override fun onDrmSessionReleased(eventTime: AnalyticsListener.EventTime) {}

    override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, error: Exception) {}


    override fun onSkipSilenceEnabledChanged(eventTime: AnalyticsListener.EventTime, enabled: Boolean) {}

    override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, bitrate: Int) {}








    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {}



    /**
     * The overload without the extra Int, also ignored.
     */
    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime) {}



    /**
     * onEvents also ignores the batched events, leaving onBandwidthEstimate as the only callback
     * that reports anything.
     */
    override fun onEvents(player: Player, events: AnalyticsListener.Events) {}
}
