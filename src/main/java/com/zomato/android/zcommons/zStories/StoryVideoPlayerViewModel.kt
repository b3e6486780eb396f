/*
 * Drives video playback for a story fragment and maps player states onto the fragment's progress
 * UI, which is either an animator or a Lottie view chosen by isLottieProgress. The three Ref
 * holders are shared with the caller and carry buffering state across callbacks: isBufering and
 * startBufferTime mark a stall in progress, and wasReady marks that READY was reached before.
 * Together they let a later READY report how long a stall lasted. Playback errors count up the
 * fragment's videoRetryCount, which setProgressVisible(false) resets. The first rendered frame
 * reports load time, and the nested listener reports bandwidth estimates.
 */
package com.zomato.android.zcommons.zStories

import android.net.Uri
import android.view.View
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.ui.PlayerView
import com.application.services.partner.atomic.TapTrackingEvent
import com.application.services.partner.atomic.ZStoryPartnerTracker
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoPlaybackViewModel
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerManager
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoryVideoPlayerViewModel(
    private val fragment: ZStoryFragmentType2,
    private val isBufering: Ref.BooleanRef,
    private val wasReady: Ref.BooleanRef,
    private val startBufferTime: Ref.LongRef
) : VideoPlaybackViewModel(null) {

    /**
     * Copies the manager's default config and swaps in the default media source builder, a null
     * bandwidth meter, an analytics collector and a load control. The built config goes back to
     * the manager, and the helper is assembled from toroPlayer and the current item's URL.
     */
    override fun createPlayerHelper(view: PlayerView?): ZExoPlayerViewHelper {
        val builder = ZExoPlayerViewHelper.Builder()
        val context = view?.context
        val defaultPlayerConfig = ZExoPlayerManager.getInstance(context).defaultConfig()

        val playerConfigBuilder = defaultPlayerConfig.newBuilder()
        playerConfigBuilder.setMediaSourceBuilder(MediaSourceBuilder.DEFAULT)
        playerConfigBuilder.bandwidthMeter = null

        // The fragment's listener is registered on this collector, so events the collector
        // receives reach StoryPlayerEventListener.onBandwidthEstimate.
        val analyticsListener = DefaultAnalyticsCollector(Clock.DEFAULT)
        val player = fragment
        val playerEventListener = StoryPlayerEventListener(player)
        analyticsListener.addListener(playerEventListener)
        playerConfigBuilder.analyticsCollector = analyticsListener
        DefaultLoadControl.Builder().apply {
            // The target buffer size is given in bytes, so this caps buffering at 3000 bytes
            // rather than a duration.
            setTargetBufferBytes(3000)
            playerConfigBuilder.loadControl = build()
        }
        val playerConfig = playerConfigBuilder.build()
        val exoPlayer = ZExoPlayerManager.getInstance(context).getCreator(playerConfig)
        builder.player = toroPlayer
        builder.uri = Uri.parse(currentItem?.url)
        val currentPlayingItem = currentItem
        currentPlayingItem?.detailConfig
        return builder.useHardwareDecoder(exoPlayer)
    }

    override fun onPlaybackActiveChanged(isActive: Boolean) {
        super.onPlaybackActiveChanged(isActive)
        // The indicator follows the active flag after the base class has handled the change.
        fragment.videoIndicatorView?.visibility = if (isActive) View.VISIBLE else View.GONE
    }

    override fun onExoPlaybackError(error: ExoPlaybackException): Boolean {
        // Give up after more than three playback errors
        fragment.videoRetryCount += 1
        // Example: the counter starts at 0, errors one to three return true, and the fourth error
        // makes it 4 and returns false.
        if (fragment.videoRetryCount > 3) {
            return false
        }

        val player = toroPlayer
        // Without a player, or when Common.allowsToPlay refuses, the method still returns true but
        // skips the rebuild.
        if (player != null && Common.allowsToPlay(player)) {
            rebuildPlayerHelper(player)
            return true
        }
        return true
    }

    override fun setProgressVisible(visible: Boolean) {
        super.setProgressVisible(visible)
        fragment.apply {
            if (visible) {
                storyProgressListener?.pauseStory()
                storyInteractionListener?.close()
            } else {
                // Resetting here lets the next run of errors start again from zero.
                videoRetryCount = 0
                storyProgressListener?.onStoriesFinished()
                storyInteractionListener?.onStoryPaused()
            }
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        fragment.apply {
            when (playbackState) {
                Player.STATE_READY -> {
                    // A stall is reported only if READY was seen earlier, so buffering during the
                    // initial load never counts. Example: buffering starts at 10000 ms and READY
                    // arrives at 10750 ms, so var3 is "750". With no tracker the stall is dropped
                    // silently.
                    if (isBufering.element && wasReady.element) {
                        storyData?.let {
                            val tracker = com.facebook.internal.security.SharedAppState.uiInitProvider
                            if (tracker != null) {
                                tracker.prepareTracking()
                                ZStoryPartnerTracker.instance.trackSnippetTracking(
                                    it,
                                    "event3",
                                    hashMapOf(
                                        "var3" to
                                                ((System.currentTimeMillis() - startBufferTime.element).toString())
                                    )
                                )
                            }
                        }
                        // Cleared on every READY, whether or not the stall was reported.
                        isBufering.element = false
                    }
                    // This also covers a buffering READY before any earlier READY, so every READY
                    // ends the buffering state.
                    isBufering.element = false

                    // Called on every READY, not only the first, with getVideoDuration() as the
                    // length.
                    if (!isLottieProgress) {
                        startProgressAnimation(storyMedia, getVideoDuration())
                    } else {
                        storyInteractionListener?.startProgress(getVideoDuration(), storyData)
                    }

                    // Set after progress starts so that the next stall followed by READY qualifies
                    // for reporting.
                    wasReady.element = true

                    // A story paused by the user keeps its progress paused even though the player
                    // is ready.
                    if (isStoryPaused) {
                        if (isLottieProgress) {
                            storyInteractionListener?.pauseProgress()
                            lottieProgressView?.pauseAnimation()
                        } else {
                            progressAnimator?.pause()
                        }
                    } else {
                        if (isLottieProgress) {
                            storyInteractionListener?.resumeProgress()
                            lottieProgressView?.resumeAnimation()
                        } else {
                            progressAnimator?.resume()
                        }
                    }
                    playerView?.visibility = View.VISIBLE
                }

                Player.STATE_BUFFERING -> {
                    // The timestamp is read only on a later READY while isBufering is still true.
                    startBufferTime.element = System.currentTimeMillis()
                    isBufering.element = true
                    // Progress is paused so the bar does not advance while the video is stalled.
                    if (isLottieProgress) {
                        storyInteractionListener?.pauseProgress()
                        lottieProgressView?.pauseAnimation()
                    } else {
                        progressAnimator?.pause()
                    }
                }

                else -> {
                    // Any other state pauses progress and drops the buffering flag;
                    // startBufferTime is left as is because it is only read while the flag is set.
                    if (isLottieProgress) {
                        storyInteractionListener?.pauseProgress()
                        lottieProgressView?.pauseAnimation()
                    } else {
                        progressAnimator?.pause()
                    }
                    isBufering.element = false
                }
            }
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        fragment.apply {
            storyProgressListener?.trackEvent(storyData, storyIndex)
            storyInteractionListener?.trackEvent(storyData, storyIndex)
            val timeMillis = System.currentTimeMillis()
            // Elapsed milliseconds since the fragment's videoLoadStartTime. Example: a start of
            // 1000 and a first frame at 1420 give 420.
            val var4 = timeMillis - videoLoadStartTime
            val tracker = com.facebook.internal.security.SharedAppState.uiInitProvider
            if (tracker != null) {
                tracker.prepareTracking()
                val data = storyData
                val params = hashMapOf(
                    "var4" to var4,
                    "var8" to storyIndex
                )
                // The event fires only when the shared tracker exists and the story carries a
                // tracking data list.
                data?.trackingDataList?.let { trackingDataList ->
                    // Fire-and-forget launch of the tracking task
                    kotlinx.coroutines.GlobalScope.launch(
                        kotlinx.coroutines.Dispatchers.Default,
                        block = TapTrackingEvent(trackingDataList, "event1", params, null)
                    )
                }
            }
            // launchWhenStarted suspends the block while the lifecycle is below STARTED, so the
            // placeholder is hidden 200 ms after the first frame and only while started.
            com.google.android.play.core.splitinstall.l0.lifecycleScopeOf(this).launchWhenStarted {
                delay(200)
                videoPlaceholder?.visibility = View.GONE
            }
        }
    }

    /**
     * Reports each bandwidth estimate as event2 tracking for the fragment's current story and
     * leaves every other callback empty.
     */
    class StoryPlayerEventListener(private val fragment: ZStoryFragmentType2) : AnalyticsListener {
        override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, periodIndex: Int, positionMs: Long, speedAdjustedTimeMs: Long) {
            fragment.apply {
                val data = storyData
                data?.let {
                    val tracker = com.facebook.internal.security.SharedAppState.uiInitProvider
                    if (tracker != null) {
                        tracker.prepareTracking()
                        val params = hashMapOf(
                            "var3" to (speedAdjustedTimeMs / 1000).toString(),
                            "var8" to storyIndex
                        )
                        // Nothing is sent when the tracker is missing, the story data is null or
                        // the story has no tracking data list.
                        it.trackingDataList?.let { trackingDataList ->
                            // Fire-and-forget launch of the tracking task
                            kotlinx.coroutines.GlobalScope.launch(
                                kotlinx.coroutines.Dispatchers.Default,
                                block = TapTrackingEvent(trackingDataList, "event2", params, null)
                            )
                        }
                    }
                }
            }
        }

        /**
         * The remaining overrides are explicit no-ops, so the only work this listener does happens
         * in onBandwidthEstimate.
         */
        override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {}
        override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int) {}
        override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {}
        override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {}
        override fun onShuffleModeChanged(eventTime: AnalyticsListener.EventTime, shuffleModeEnabled: Boolean) {}
        override fun onRepeatModeChanged(eventTime: AnalyticsListener.EventTime, repeatMode: Int) {}
        override fun onAudioUnderrun(eventTime: AnalyticsListener.EventTime, bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {}
        override fun onAudioTrackInitialized(eventTime: AnalyticsListener.EventTime, audioTrackConfig: AudioSink.AudioTrackConfig) {}
        override fun onVideoDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {}
        override fun onAudioDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {}
        override fun onAudioTrackReleased(eventTime: AnalyticsListener.EventTime, audioTrackConfig: AudioSink.AudioTrackConfig) {}
        override fun onPlaybackSuppressionReasonChanged(eventTime: AnalyticsListener.EventTime, playbackSuppressionReason: Int) {}
        override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {}
        override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime) {}
        override fun onDrmSessionReleased(eventTime: AnalyticsListener.EventTime) {}
        override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {}
        override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime, state: Int) {}
        override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) {}
        override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {}
        override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {}
        override fun onSkipSilenceEnabledChanged(eventTime: AnalyticsListener.EventTime, skipSilenceEnabled: Boolean) {}
        override fun onPlayerErrorChanged(eventTime: AnalyticsListener.EventTime, error: PlaybackException?) {}
        override fun onVideoDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {}
        /**
         * onEvents is empty as well, so batched event notifications trigger nothing.
         */
        override fun onEvents(player: Player, events: AnalyticsListener.Events) {}
        override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {}
        override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) {}
        override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) {}
        override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {}
        override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, audioSinkError: Exception) {}
    }
}
