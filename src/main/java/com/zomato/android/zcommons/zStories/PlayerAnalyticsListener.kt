package com.zomato.android.zcommons.zStories

import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.audio.AudioSink

import com.facebook.internal.security.a_2
import com.application.services.partner.atomic.TapTrackingEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.io.IOException

/**
 * Sends play-time tracking for the current story; every other callback is left empty, and a null
 * fragment sends nothing.
 */
class PlayerAnalyticsListener(private val storyFragment: ZStoryFragmentType3?): AnalyticsListener {

    /**
     * The last Long is treated as milliseconds and sent as whole seconds.
     */
    override fun q(eventTime: AnalyticsListener.EventTime, state: Int, playWhenReady: Long, reason: Long) {
        // Tracked only while the fragment is attached to an activity that is still alive
        storyFragment?.let { storyFragment ->
            storyFragment.takeIf {storyFragment.isAdded}?.activity?.takeIf {!it.isFinishing and !it.isDestroyed} ?.let { storyFragment.currentStory?.let { storyData ->
                a_2.T?.run {
                    onDestroy()
                    // Integer division truncates: 1999 becomes "1", and anything under 1000
                    // becomes "0".
                    var playTimeSeconds = (reason/1000).toString()
                    // var8 carries the fragment's sessionId so this event can be tied to the one
                    // sent by MediaLoadListener.
                    var variables = hashMapOf<String, Any>(
                        "var3" to playTimeSeconds,
                        "var8" to storyFragment.sessionId
                    )
                    // Without trackingDataList no event is sent, though onDestroy has already run.
                    storyData.trackingDataList?.let { it ->
                        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                            // Runs on a background coroutine, separate from the player callback
                            // thread.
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
     * The remaining overrides deliberately ignore their callbacks; only q produces tracking.
     */
    override fun a() {}

    override fun H(eventTime: AnalyticsListener.EventTime, volume: Float) {}

    override fun F(eventTime: AnalyticsListener.EventTime, timelineChangeReason: Int) {}

    override fun n(eventTime: AnalyticsListener.EventTime, format: Format) {}

    override fun E() {}

    override fun i(
        state: Int,
        eventTime: AnalyticsListener.EventTime,
        enabled: Boolean,
    ) {
    }

    override fun X(eventTime: AnalyticsListener.EventTime) {}

    override fun A(eventTime: AnalyticsListener.EventTime, playbackState: Int) {}

    override fun k(eventTime: AnalyticsListener.EventTime, metadata: Metadata?) {}

    override fun m(eventTime: AnalyticsListener.EventTime, error: PlaybackException?) {}

    override fun f0() {}

    override fun K(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Int,
        reason: Long,
        offset: Long,
    ) {
    }

    override fun U() {}

    override fun l0() {}

    override fun d0() {}

    override fun B(eventTime: AnalyticsListener.EventTime, width: Int, unappliedRotationDegrees: Int) {}

    override fun Y() {}

    override fun s(eventTime: AnalyticsListener.EventTime, format: Format?) {}

    override fun G() {}

    override fun a0() {}

    override fun t(
        reason: Int,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        eventTime: AnalyticsListener.EventTime,
    ) {
    }

    override fun C() {}

    override fun p0(eventTime: AnalyticsListener.EventTime) {}

    override fun I(eventTime: AnalyticsListener.EventTime, shuffleModeEnabled: Boolean) {}

    override fun O(eventTime: AnalyticsListener.EventTime, audioTrackConfig: AudioSink.AudioTrackConfig) {}

    override fun h(eventTime: AnalyticsListener.EventTime) {}

    override fun D() {}

    override fun i0() {}

    override fun J(eventTime: AnalyticsListener.EventTime, repeatMode: Int) {}

    override fun r(eventTime: AnalyticsListener.EventTime) {}

    override fun S(eventTime: AnalyticsListener.EventTime, output: String) {}

    override fun g0(eventTime: AnalyticsListener.EventTime, droppedFrames: Int) {}

    override fun k0() {}

    override fun v(eventTime: AnalyticsListener.EventTime, loadEventInfo: androidx.media3.exoplayer.source.t, error: IOException?) {}

    override fun q0(eventTime: AnalyticsListener.EventTime, playlistMetadata: String?) {}

    override fun m0() {}

    override fun R(eventTime: AnalyticsListener.EventTime, timedMetadata: String) {}

    override fun T(eventTime: AnalyticsListener.EventTime, audioTrackConfig: AudioSink.AudioTrackConfig) {}

    override fun o(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters) {}

    override fun y() {}

    override fun e(eventTime: AnalyticsListener.EventTime, timelineReasonChange: Boolean) {}

    override fun W(eventTime: AnalyticsListener.EventTime, playbackSuppressionReason: Int) {}

    override fun f(eventTime: AnalyticsListener.EventTime, output: Any?) {}

    override fun M() {}

    override fun z() {}

    override fun u() {}

    override fun N(playbackSuppressionReason: Int, eventTime: AnalyticsListener.EventTime) {}

    override fun j(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {}

    override fun c0(eventTime: AnalyticsListener.EventTime) {}

    override fun x(eventTime: AnalyticsListener.EventTime, error: Exception) {}

    override fun h0() {}

    override fun l(eventTime: AnalyticsListener.EventTime, enabled: Boolean) {}

    override fun w(eventTime: AnalyticsListener.EventTime, bitrate: Int) {}

    override fun d() {}

    override fun c() {}

    override fun Z() {}

    override fun j0(eventTime: AnalyticsListener.EventTime, trackSelections: androidx.media3.common.z) {}

    override fun P() {}

    override fun L() {}

    override fun n0(eventTime: AnalyticsListener.EventTime, loadEventInfo: androidx.media3.exoplayer.source.t) {}

    override fun p(eventTime: AnalyticsListener.EventTime) {}

    override fun V(eventTime: AnalyticsListener.EventTime, event: String?) {}

    override fun e0(eventTime: AnalyticsListener.EventTime, trackGroups: androidx.media3.common.w) {}

    override fun b0(eventTime: AnalyticsListener.EventTime) {}

    override fun Q(eventTime: AnalyticsListener.EventTime, item: androidx.media3.common.o) {}

    override fun g() {}

    override fun o0(player: Player, events: AnalyticsListener.Events) {}
}
