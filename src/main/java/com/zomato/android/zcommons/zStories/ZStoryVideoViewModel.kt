/*
 * Plays a story's video and feeds its progress back into the fragment. createPlayerHelper builds
 * the player with an analytics collector, picks a looping or one-pass media source, and wraps it
 * for toroPlayer. Player callbacks then show or hide the fragment's views, pause or resume its
 * progressAnimator, and start that animator once, through the isVideoReady flag, from whichever of
 * onRenderedFirstFrame or onTimelineChanged first sees a positive duration. Buffering state lives
 * in the Ref holders passed in, so the creator shares it. Three tracking events go out on
 * background coroutines: event1 at the first frame, event2 on bandwidth estimates and event3 when
 * a stall ends.
 */
package com.zomato.android.zcommons.zStories

import android.net.Uri
import android.view.View
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.ui.PlayerView
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.google.android.play.core.splitinstall.l0
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoPlaybackViewModel
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerManager
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import kotlin.jvm.internal.Ref
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The caller keeps the same isBuffering and bufferStartTime holders, so writes made by
 * onPlayerStateChanged are visible to it.
 */
internal class ZStoryVideoViewModel(
    private val fragment: ZStoryFragmentType4,
    private val isBuffering: Ref.BooleanRef,
    private val bufferStartTime: Ref.LongRef,
    private val videoData: NetworkVideoData
) : VideoPlaybackViewModel(null) {
    /**
     * How much of the story's video has played (ms): the position now less the position playback
     * started from (the resume position it was given); never negative.
     */
    val playedDuration: Long
        get() = ((getPlaybackPosition() ?: 0L) - (playbackInfo?.resumePosition?.takeIf { it >= 0 } ?: 0L))
            .coerceAtLeast(0L)


    /**
     * Order matters: the collector and media source builder must be set on the wrapper builder
     * before build(), and the resulting player is then handed to the view helper.
     */
    override fun createPlayerHelper(view: PlayerView?): ZExoPlayerViewHelper {
        val context = view?.context
        val exoPlayerWrapperBuilder = ZExoPlayerManager.getInstance(context).defaultConfig().newBuilder().apply {
            dataSourceFactory = null
        }

        // The fragment keeps both the listener and the collector, so it can reach them after this
        // method returns.
        val analyticsCollector = DefaultAnalyticsCollector(Clock.DEFAULT).apply {
            val listener = object : AnalyticsListener {
                // Every callback in this listener is empty except onBandwidthEstimate.
                override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, index: Int) {}

                override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, first: Int, second: Int) {}




                override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, state: Int) {}


                override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, audioVolume: Float) {}

                override fun onShuffleModeChanged(eventTime: AnalyticsListener.EventTime, skipSilenceEnabled: Boolean) {}

                override fun onRepeatModeChanged(eventTime: AnalyticsListener.EventTime, repeatMode: Int) {}

                override fun onAudioUnderrun(
                    eventTime: AnalyticsListener.EventTime,
                    value: Int,
                    first: Long,
                    second: Long
                ) {

                }




                override fun onAudioTrackInitialized(eventTime: AnalyticsListener.EventTime, audioTrackConfig: AudioSink.AudioTrackConfig) {}



                override fun onVideoDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {}

                override fun onAudioDecoderReleased(eventTime: AnalyticsListener.EventTime, name: String) {}

                override fun onAudioTrackReleased(eventTime: AnalyticsListener.EventTime, audioTrackConfig: AudioSink.AudioTrackConfig) {}



                override fun onPlaybackSuppressionReasonChanged(eventTime: AnalyticsListener.EventTime, droppedFrames: Int) {}

                override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {}





                override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime) {}


                override fun onDrmSessionReleased(eventTime: AnalyticsListener.EventTime) {}



                override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, available: Boolean) {}





                override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime, selections: Int) {}

                override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) {}




                override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {}


                override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {}


                override fun onSkipSilenceEnabledChanged(eventTime: AnalyticsListener.EventTime, loading: Boolean) {}


                override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {}




                override fun onVideoDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {}

                override fun onEvents(player: Player, events: AnalyticsListener.Events) {}

                override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {}

                override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) {}

                // Reports only while the fragment is added, its activity is neither finishing nor
                // destroyed, and both a session id and a provider exist. The fourth argument is
                // cut to thousands by integer division: 2500 becomes "2" under var3.
                override fun onBandwidthEstimate(
                    eventTime: AnalyticsListener.EventTime,
                    value: Int,
                    first: Long,
                    elapsedMs: Long
                ) {
                    val f_2 = fragment
                    val f_22 = if (f_2.isAdded) f_2 else null
                    if (f_22 != null) {
                        val it = f_22.activity
                        if (it != null && !it.isFinishing && !it.isDestroyed) {
                            fragment.sessionId?.let { sessionId ->
                                SharedAppState.uiInitProvider?.let { provider ->
                                    provider.onDestroy()
                                    val trackingDataListNew =
                                        BaseTrackingData.fromTrackingDataList(fragment.storyData?.trackingDataList).trackingDataList

                                    val videoLocalInfoMap = hashMapOf<String, Any>()
                                    videoLocalInfoMap["var3"] =
                                        (elapsedMs / 1000).toString()
                                    videoLocalInfoMap["var6"] = sessionId

                                    trackingDataListNew?.let { trackingDataList ->
                                        GlobalScope.launch(Dispatchers.Default) {
                                            TapTrackingEvent(trackingDataList,
                                                "event2",
                                                videoLocalInfoMap
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


                override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) {}





                override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, videoSize: Int) {}

                override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, error: Exception) {}



            }
            // This must be assigned inside apply, where this@apply is the collector being set up.
            fragment.analyticsListener = listener
            addListener(listener)
            fragment.analyticsPlayer = this@apply
        }

        // The swipe-up case is checked first and also turns auto-scroll off in storyData, so later
        // readers of shouldAutoScroll see false. Only auto-scrolling stories get DEFAULT; every
        // other case gets LOOPING.
        if (fragment.shouldShowSwipeUpAnimation()) {
            fragment.storyData?.shouldAutoScroll = false
            exoPlayerWrapperBuilder.setMediaSourceBuilder(MediaSourceBuilder.LOOPING)
        } else if (fragment.storyData?.shouldAutoScroll == true) {
            exoPlayerWrapperBuilder.setMediaSourceBuilder(MediaSourceBuilder.DEFAULT)
        } else {
            exoPlayerWrapperBuilder.setMediaSourceBuilder(MediaSourceBuilder.LOOPING)
        }

        exoPlayerWrapperBuilder.analyticsCollector = analyticsCollector

        val exoPlayerWrapper = exoPlayerWrapperBuilder.build()

        // The wrapper built above, with its collector and source builder, is what the creator is
        // made from.
        val exoPlayer = ZExoPlayerManager.getInstance(context).getCreator(exoPlayerWrapper)

        return ZExoPlayerViewHelper.Builder().apply {
            // The helper plays into toroPlayer, using currentItem's url as its source.
            container = toroPlayer
            uri = Uri.parse(currentItem?.url)
            currentItem?.detailConfig
        }.useHardwareDecoder(exoPlayer)
    }

    /**
     * loadingProgress is visible exactly while active is true and gone otherwise.
     */
    override fun onPlaybackActiveChanged(active: Boolean) {
        super.onPlaybackActiveChanged(active)
        fragment.binding?.loadingProgress?.visibility = if (active) View.VISIBLE else View.GONE
    }

    /**
     * Hiding progress also resets lastProgress, the same counter that onExoPlaybackError uses for
     * retries, so the retry budget starts over.
     */
    override fun setProgressVisible(visible: Boolean) {
        super.setProgressVisible(visible)
        if (visible) {
            fragment.storyListener?.pauseStory()
        } else {
            fragment.lastProgress = 0
            fragment.storyListener?.onStoriesFinished()
        }
    }

    /**
     * From lastProgress 0, errors one to three each rebuild the helper (if Common allows playing
     * on toroPlayer) and return true. The fourth raises the count to 4 and returns false without
     * rebuilding.
     */
    override fun onExoPlaybackError(error: ExoPlaybackException): Boolean {
        // Gives up after three retries
        if (++fragment.lastProgress > 3) {
            return false
        }
        toroPlayer?.takeIf { Common.allowsToPlay(it) }?.let { rebuildPlayerHelper(it) }
        return true
    }

    /**
     * The player view is shown at once, but the placeholder image and spinner stay for 100 ms
     * after the fragment is started, so the first frame is on screen before they go.
     */
    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        fragment.lastResumeTime = System.currentTimeMillis()
        fragment.binding?.playerView?.visibility = View.VISIBLE
        l0.lifecycleScopeOf(fragment).launchWhenStarted {
            delay(100)
            fragment.binding?.image?.visibility = View.GONE
            fragment.binding?.loadingProgress?.visibility = View.GONE
        }

        // The value is the video's length. It starts the progress animation only once,
        // guarded by isVideoReady, and only when it is positive.
        val duration = fragment.playbackViewModel?.durationMillis

        if (duration != null && duration > 0 && !fragment.isVideoReady) {
            fragment.startProgressAnimation(duration)
            fragment.isVideoReady = true

        }

        // This is the time in ms from videoStartTime to the first frame: a start at 1000 and a
        // first frame at 1800 give 800, sent as var4. Unlike event2 and event3, event1 is sent
        // even without a session id, which is simply left out of the map.
        val position = fragment.lastResumeTime - fragment.videoStartTime

        SharedAppState.uiInitProvider?.let { provider ->
            provider.onDestroy()

            val trackingDataListNew =
                BaseTrackingData.fromTrackingDataList(fragment.storyData?.trackingDataList).trackingDataList

            val videoLocalInfoMap = hashMapOf<String, Any>()
            videoLocalInfoMap["var4"] = position
            fragment.sessionId?.let { videoLocalInfoMap["var6"] = it }

            trackingDataListNew?.let { trackingDataList ->
                GlobalScope.launch(Dispatchers.Default) {
                    TapTrackingEvent(trackingDataList, "event1", videoLocalInfoMap)
                }
            }
        }
    }

    /**
     * An empty timeline gives null. An unknown window length is negative, so the positive check
     * skips it and leaves the animation to onRenderedFirstFrame. super is not called here.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        val duration = timeline.takeIf { !it.isEmpty }?.getWindow(0, Timeline.Window())?.durationMs

        if (duration != null && duration > 0 && !fragment.isVideoReady) {
            fragment.startProgressAnimation(duration)
            fragment.isVideoReady = true

        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // BUFFERING records when the stall began and holds the progress bar. READY shows the
        // player and may report the stall. ENDED changes nothing. Any other state clears the
        // buffering flag and holds progress.
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                bufferStartTime.element = System.currentTimeMillis()
                isBuffering.element = true
                fragment.progressAnimator?.pause()
            }
            Player.STATE_READY -> {

                // The animator is paused when isPlayerReady is true and resumed when it is false.
                if (fragment.isPlayerReady) {
                    fragment.progressAnimator?.pause()
                } else {
                    fragment.progressAnimator?.resume()
                }

                fragment.binding?.playerView?.visibility = View.VISIBLE

                // isVideoTracked becomes true only at the end of the first READY, so buffering
                // before that first READY is never reported. Example: buffering from 10000 to
                // ready at 10750 sends "750" as var3.
                if (isBuffering.element && fragment.isVideoTracked) {
                    fragment.sessionId?.let { sessionId ->
                        SharedAppState.uiInitProvider?.let { provider ->
                            provider.onDestroy()
                            val trackingDataListNew =
                                BaseTrackingData.fromTrackingDataList(fragment.storyData?.trackingDataList).trackingDataList

                            val videoLocalInfoMap = hashMapOf<String, Any>()
                            videoLocalInfoMap["var3"] = (System.currentTimeMillis() - bufferStartTime.element).toString()
                            videoLocalInfoMap["var6"] = sessionId

                            trackingDataListNew?.let { trackingDataList ->
                                GlobalScope.launch(Dispatchers.Default) {
                                    TapTrackingEvent(trackingDataList, "event3", videoLocalInfoMap)
                                }
                            }
                        }
                    }

                    // Cleared on every READY, whether or not the stall was reported.
                    isBuffering.element = false
                }
                isBuffering.element = false
                // After this, every later recovery from buffering can send event3.
                fragment.isVideoTracked = true
            }
            // At the end of playback the animator is left running, so its own end callback can
            // finish the story.
            Player.STATE_ENDED -> {}
            else -> {
                // Idle clears the flag, so a later READY will not report this interruption as a
                // stall.
                isBuffering.element = false
                fragment.progressAnimator?.pause()
            }
        }

    }
}
