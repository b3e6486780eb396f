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
import com.application.services.partner.atomic.TrackingEventTask
import com.application.services.partner.atomic.ZStoryPartnerTracker
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoPlaybackViewModel
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerManager
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Story video playback bound to one ZStoryFragmentType2. The three refs are shared with the
 * caller, so buffering state and the buffer start time persist across player rebuilds and can be
 * read outside this class.
 */
class StoryVideoPlayerViewModel(
    private val fragment: ZStoryFragmentType2,
    private val isBufering: Ref.BooleanRef,
    private val wasReady: Ref.BooleanRef,
    private val startBufferTime: Ref.LongRef
) : VideoPlaybackViewModel(null) {

    /**
     * Builds a fresh player helper for currentItem. A null view gives a null context to
     * ZExoPlayerManager.getInstance.
     */
    override fun createPlayerHelper(view: PlayerView?): ZExoPlayerViewHelper {
        val builder = ZExoPlayerViewHelper.Builder()
        val context = view?.context
        val defaultPlayerConfig = ZExoPlayerManager.getInstance(context).defaultConfig()

        val playerConfigBuilder = defaultPlayerConfig.newBuilder()
        playerConfigBuilder.setMediaSourceBuilder(MediaSourceBuilder.DEFAULT)
        playerConfigBuilder.bandwidthMeter = null

        // The collector is built here, not taken from the default config, so
        // StoryPlayerEventListener receives analytics events for this player only.
        val analyticsListener = DefaultAnalyticsCollector(Clock.DEFAULT)
        val player = fragment
        val playerEventListener = StoryPlayerEventListener(player)
        analyticsListener.f.a(playerEventListener)
        playerConfigBuilder.analyticsCollector = analyticsListener
        DefaultLoadControl.Builder().apply {
            // The load control gets 3000 ms from this builder call. Every other load setting stays
            // at its default.
            b(3000)
            playerConfigBuilder.loadControl = a()
        }
        val playerConfig = playerConfigBuilder.build()
        val exoPlayer = ZExoPlayerManager.getInstance(context).getCreator(playerConfig)
        builder.player = toroPlayer
        // A null url on the current item is passed straight to Uri.parse.
        builder.uri = Uri.parse(currentItem?.url)
        val currentPlayingItem = currentItem
        currentPlayingItem?.detailConfig
        return builder.buildWithFactory(exoPlayer)
    }

    override fun onPlaybackActiveChanged(isActive: Boolean) {
        super.onPlaybackActiveChanged(isActive)
        fragment.videoIndicatorView?.visibility = if (isActive) View.VISIBLE else View.GONE
    }

    /**
     * Returning false hands the error back to the base class. Returning true marks it handled,
     * even when the player is not allowed to play and no rebuild happens.
     */
    override fun onExoPlaybackError(error: ExoPlaybackException): Boolean {
        // Give up after more than three playback errors
        fragment.videoRetryCount += 1
        // The counter lives on the fragment and is only reset in setProgressVisible(false). Errors
        // 1 to 3 are retried, and the fourth is returned unhandled.
        if (fragment.videoRetryCount > 3) {
            return false
        }

        val player = toroPlayer
        if (player != null && Common.allowsToPlay(player)) {
            // Rebuilding is only tried while Common.allowsToPlay still permits playback.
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
                // Hiding the progress resets the retry budget, so each later stall gets three more
                // attempts.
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
                    // Only a return to READY after an earlier READY counts as a rebuffer. The
                    // first load sets isBufering but not wasReady, so it is not reported as
                    // event3.
                    if (isBufering.element && wasReady.element) {
                        storyData?.let {
                            val tracker = com.facebook.internal.security.a_2.T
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
                        // isBufering is cleared only inside this branch, so an initial buffer
                        // stays flagged until the first READY.
                        isBufering.element = false
                    }

                    if (!isLottieProgress) {
                        // The progress animation restarts on every READY, including after a
                        // rebuffer, using the full video duration.
                        startProgressAnimation(storyMedia, getVideoDuration())
                    } else {
                        storyInteractionListener?.startProgress(getVideoDuration(), storyData)
                    }

                    // This is set after the rebuffer check, so the first READY never fires event3.
                    wasReady.element = true

                    // Progress is resumed or paused to match isStoryPaused right after being
                    // restarted, so a story the user paused stays paused when the video becomes
                    // ready.
                    if (isStoryPaused) {
                        if (isLottieProgress) {
                            storyInteractionListener?.pauseProgress()
                            lottieProgressView?.f()
                        } else {
                            progressAnimator?.pause()
                        }
                    } else {
                        if (isLottieProgress) {
                            storyInteractionListener?.resumeProgress()
                            lottieProgressView?.j()
                        } else {
                            progressAnimator?.resume()
                        }
                    }
                    playerView?.visibility = View.VISIBLE
                }

                Player.STATE_BUFFERING -> {
                    // The buffer start is stamped on every BUFFERING callback, so repeated
                    // callbacks move it forward and shorten the reported duration.
                    startBufferTime.element = System.currentTimeMillis()
                    isBufering.element = true
                    if (isLottieProgress) {
                        storyInteractionListener?.pauseProgress()
                        lottieProgressView?.f()
                    } else {
                        progressAnimator?.pause()
                    }
                }

                else -> {
                    // Idle, ended or any other state freezes progress and drops the buffering
                    // flag, so a later READY is not counted as a rebuffer.
                    if (isLottieProgress) {
                        storyInteractionListener?.pauseProgress()
                        lottieProgressView?.f()
                    } else {
                        progressAnimator?.pause()
                    }
                    isBufering.element = false
                }
            }
        }
    }

    /**
     * First frame: the fragment's progress and interaction listeners get the view event, and the
     * load time goes to event1.
     */
    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        fragment.apply {
            storyProgressListener?.trackEvent(storyData, storyIndex)
            storyInteractionListener?.trackEvent(storyData, storyIndex)
            val timeMillis = System.currentTimeMillis()
            // Load time in ms since the fragment set videoLoadStartTime. For example, a start of
            // 1000 and a first frame at 1800 give 800.
            val var4 = timeMillis - videoLoadStartTime
            val tracker = com.facebook.internal.security.a_2.T
            if (tracker != null) {
                tracker.prepareTracking()
                val data = storyData
                val params = hashMapOf(
                    "var4" to var4,
                    "var8" to storyIndex
                )
                data?.trackingDataList?.let { trackingDataList ->
                    // Fire-and-forget launch of the tracking task
                    kotlinx.coroutines.g_2.g(
                        kotlinx.coroutines.d1.a,
                        kotlinx.coroutines.Dispatchers.Default,
                        null,
                        TrackingEventTask(trackingDataList, "event1", params, null),
                        2
                    )
                }
            }
            // The placeholder is hidden 200 ms after the first frame instead of immediately. The
            // job runs in the scope returned by this call on the fragment.
            com.google.android.play.core.splitinstall.l0.f0(this).c {
                delay(200)
                videoPlaceholder?.visibility = View.GONE
            }
        }
    }

    /**
     * Only callback q does any work; it sends event2 with the speed-adjusted time. Every other
     * AnalyticsListener callback is left empty on purpose.
     */
    class StoryPlayerEventListener(private val fragment: ZStoryFragmentType2) : AnalyticsListener {
        override fun q(eventTime: AnalyticsListener.EventTime, periodIndex: Int, positionMs: Long, speedAdjustedTimeMs: Long) {
            fragment.apply {
                val data = storyData
                data?.let {
                    val tracker = com.facebook.internal.security.a_2.T
                    if (tracker != null) {
                        tracker.prepareTracking()
                        val params = hashMapOf(
                            "var3" to (speedAdjustedTimeMs / 1000).toString(),
                            "var8" to storyIndex
                        )
                        it.trackingDataList?.let { trackingDataList ->
                            // Fire-and-forget launch of the tracking task
                            kotlinx.coroutines.g_2.g(
                                kotlinx.coroutines.d1.a,
                                kotlinx.coroutines.Dispatchers.Default,
                                null,
                                TrackingEventTask(trackingDataList, "event2", params, null),
                                2
                            )
                        }
                    }
                }
            }
        }

        override fun A(eventTime: AnalyticsListener.EventTime?, state: Int) {}
        override fun B(eventTime: AnalyticsListener.EventTime?, windowIndex: Int, reason: Int) {}
        override fun C() {}
        override fun D() {}
        override fun E() {}
        override fun F(eventTime: AnalyticsListener.EventTime?, windowIndex: Int) {}
        override fun G() {}
        override fun H(eventTime: AnalyticsListener.EventTime?, volume: Float) {}
        override fun I(eventTime: AnalyticsListener.EventTime?, shuffleModeEnabled: Boolean) {}
        override fun J(eventTime: AnalyticsListener.EventTime?, stage: Int) {}
        override fun K(eventTime: AnalyticsListener.EventTime?, periodIndex: Int, totalBufferedPositionMs: Long, uptimeMs: Long) {}
        override fun L() {}
        override fun M() {}
        override fun N(event: Int, eventTime: AnalyticsListener.EventTime?) {}
        override fun O(eventTime: AnalyticsListener.EventTime?, audioTrackConfig: AudioSink.AudioTrackConfig?) {}
        override fun P() {}
        override fun Q(eventTime: AnalyticsListener.EventTime?, trackSelections: androidx.media3.common.o?) {}
        override fun R(eventTime: AnalyticsListener.EventTime?, protocol: String?) {}
        override fun S(eventTime: AnalyticsListener.EventTime?, placement: String?) {}
        override fun T(eventTime: AnalyticsListener.EventTime?, audioTrackConfig: AudioSink.AudioTrackConfig?) {}
        override fun U() {}
        override fun V(eventTime: AnalyticsListener.EventTime?, protocolData: String?) {}
        override fun W(eventTime: AnalyticsListener.EventTime?, height: Int) {}
        override fun X(eventTime: AnalyticsListener.EventTime?) {}
        override fun Y() {}
        override fun Z() {}
        override fun a() {}
        override fun a0() {}
        override fun b0(eventTime: AnalyticsListener.EventTime?) {}
        override fun c() {}
        override fun c0(eventTime: AnalyticsListener.EventTime?) {}
        override fun d() {}
        override fun d0() {}
        override fun e(eventTime: AnalyticsListener.EventTime?, isRepeating: Boolean) {}
        override fun e0(eventTime: AnalyticsListener.EventTime?, playlistMetadata: androidx.media3.common.w?) {}
        override fun f(eventTime: AnalyticsListener.EventTime?, data: Any?) {}
        override fun f0() {}
        override fun g() {}
        override fun g0(eventTime: AnalyticsListener.EventTime?, bitrate: Int) {}
        override fun h(eventTime: AnalyticsListener.EventTime?) {}
        override fun h0() {}
        override fun i(index: Int, eventTime: AnalyticsListener.EventTime?, length: Boolean) {}
        override fun i0() {}
        override fun j(eventTime: AnalyticsListener.EventTime?, isLoading: Boolean) {}
        override fun j0(eventTime: AnalyticsListener.EventTime?, value: androidx.media3.common.z?) {}
        override fun k(eventTime: AnalyticsListener.EventTime?, metadata: Metadata?) {}
        override fun k0() {}
        override fun l(eventTime: AnalyticsListener.EventTime?, isPaused: Boolean) {}
        override fun l0() {}
        override fun m(eventTime: AnalyticsListener.EventTime?, error: PlaybackException?) {}
        override fun m0() {}
        override fun n(eventTime: AnalyticsListener.EventTime?, format: Format?) {}
        override fun n0(eventTime: AnalyticsListener.EventTime?, mediaLoadData: androidx.media3.exoplayer.source.t?) {}
        override fun o(eventTime: AnalyticsListener.EventTime?, decoderCounters: DecoderCounters?) {}
        override fun o0(player: Player?, events: AnalyticsListener.Events?) {}
        override fun p(eventTime: AnalyticsListener.EventTime?) {}
        override fun p0(eventTime: AnalyticsListener.EventTime?) {}
        override fun q0(eventTime: AnalyticsListener.EventTime?, mediaItem: String?) {}
        override fun r(eventTime: AnalyticsListener.EventTime?) {}
        override fun s(eventTime: AnalyticsListener.EventTime?, format: Format?) {}
        override fun t(reason: Int, oldPosition: Player.c_2?, newPosition: Player.c_2?, eventTime: AnalyticsListener.EventTime?) {}
        override fun u() {}
        override fun v(eventTime: AnalyticsListener.EventTime?, loadEventInfo: androidx.media3.exoplayer.source.t?, e: IOException?) {}
        override fun w(eventTime: AnalyticsListener.EventTime?, slot: Int) {}
        override fun x(eventTime: AnalyticsListener.EventTime?, e: Exception?) {}
        override fun y() {}
        override fun z() {}
    }
}
