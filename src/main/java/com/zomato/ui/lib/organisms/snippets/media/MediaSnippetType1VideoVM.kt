/*
 * Drives one inline video in the media snippet. It builds a player helper from a per-context
 * ExoPlayer config, keeps autoplay, landscape and the progress indicator off, and passes pause,
 * first-frame and end events to an optional listener. Playback is gated by a flag that
 * setShouldPlay writes and shouldPlay reads. The exoPlay glyph and its text size switch between
 * two lazily read resource pairs: the play pair in onHostStart and the pause pair in
 * pausePlayback. When a video ends, the model returns to that start state, seeks to zero and
 * resets the stored position before telling the listener.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.net.Uri
import android.util.TypedValue

import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.ui.PlayerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoPlaybackViewModel
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ConfigHolder
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoMediaSourceConfig
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerManager
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper

/**
 * The base model gets this view's PlayerView and a new PlaybackInfo for each instance.
 */
open class MediaSnippetType1VideoVM(
    private val rootView : MediaSnippetType1VideoView,
    videoData : MediaSnippetType1VideoData,
    private val listener: MediaSnippetType1VideoListener? = null
) : VideoPlaybackViewModel(rootView.playerView, videoData, PlaybackInfo(), null) {

    /**
     * Because handleDecoderFallback pre-increments errorCount, a value of 3 lets three fallbacks
     * through (counts 1 to 3) and rejects the fourth.
     */
    val maxErrorRetries: Int = 3

    /**
     * It is only ever incremented and never reset in this class, so the retry limit covers the
     * model's whole lifetime, not each video.
     */
    private var errorCount: Int = 0

    /**
     * The four lazy values read resources on first use, which comes when onHostStart or
     * pausePlayback first switches the glyph.
     */
    private val playTextSize = lazy {
        rootView.resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat()
    }

    private val pauseTextSize = lazy {
        rootView.resources.getDimensionPixelOffset(R.dimen.dimen_13).toFloat()
    }

    private val playIconText = lazy {
        rootView.resources.getString(R.string.icon_font_play)
    }

    private val pauseIconText = lazy {
        rootView.resources.getString(R.string.icon_font_mer_pause)
    }

    interface MediaSnippetType1VideoListener {
        fun onVideoPaused()

        fun onVideoEnded()

        fun onRenderedFirstFrame()
    }

    /** After the seekbar's time label is shown or hidden, its time and progress are brought up to date. */
    fun onSeekbarTimeVisibilityUpdated() = updateProgress()

    /** Told each time this model asks for its video's media (a new player helper is built). */
    var onMediaRequested: (() -> Unit)? = null

    /**
     * With no PlayerView or context it falls back to the base helper. Otherwise it builds a helper
     * for the current item's URL from a copy of the manager's default config, with a
     * bandwidth-metered media source for this context.
     */
    override fun createPlayerHelper(video: PlayerView?): ZExoPlayerViewHelper? {
        onMediaRequested?.invoke()
        val context = video?.context
        val exoPlayerManager = ZExoPlayerManager.getInstance(context)
        return context?.let { contextSafe ->
            val config = exoPlayerManager.getDefaultConfig().newBuilder().apply {
                mediaSourceBuilder =
                    ConfigHolder(ExoMediaSourceConfig(DefaultBandwidthMeter.Builder(contextSafe).build(), 1028000L))
                currentItem?.detailConfig?.let { config ->
                    if (config.disableCache ?: false) {
                        cache = null
                    }
                }
            }.build()

            val wrapper = ZExoPlayerManager.getInstance(contextSafe)
                .getCreator(config)
            ZExoPlayerViewHelper.Builder().apply {
                container = toroPlayer
                uri = Uri.parse(currentItem?.url)
                // With no current item, both prepareOnInit and autoStart default to true.
                prepareOnInit = currentItem?.isLooping() ?: true
                autoStart = currentItem?.isAutoPlayable() ?: true
                currentItem?.detailConfig
            }.buildWithFactory(wrapper)
        } ?: run {
            super.createPlayerHelper(video)
        }
    }

    private val canSeek: Boolean = true

    override fun isSeekEnabled() = canSeek

    override fun handleDecoderFallback(error: ExoPlaybackException): Boolean {
        if (++errorCount > maxErrorRetries) {
            return false
        }
        toroPlayer?.let {
            // A rebuild happens only for a visible player, yet true is still returned when no
            // rebuild was done.
            if (Common.isPlayableVisible(it)) {
                rebuildPlayerHelper(it)
            }
        }
        return true
    }

    /**
     * Starts true; only setShouldPlay changes it.
     */
    private var isPlaybackAllowed = true

    override fun shouldPlay(): Boolean {
        return isPlaybackAllowed
    }

    override fun setShouldPlay(shouldPlay: Boolean) {
        isPlaybackAllowed = shouldPlay
    }

    override fun isLandscapeView(): Boolean = false

    override fun isAutoPlayEnabled(): Boolean = false

    override fun onPlaybackActiveChanged(active: Boolean) {
        // The requested state is ignored, and false is passed on every time.
        super.onPlaybackActiveChanged(false)
    }

    override fun onHostStart() {
        super.onHostStart()
        videoConfig?.currentVideoType = 0
        rootView.exoPlay.text = playIconText.value
        rootView.exoPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, playTextSize.value)
    }

    override fun isProgressVisible(): Boolean = false

    override fun setProgressVisible(isProgressVisible: Boolean) {
        // As in onPlaybackActiveChanged, any request becomes false, which matches
        // isProgressVisible.
        super.setProgressVisible(false)
    }

    override fun pausePlayback() {
        super.pausePlayback()
        rootView.exoPlay.text = pauseIconText.value
        rootView.exoPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, pauseTextSize.value)
        listener?.onVideoPaused()
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        onRenderedFirstFrameVideo()
    }

    private fun onRenderedFirstFrameVideo() {
        listener?.onRenderedFirstFrame()
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        onVideoEnded()
    }

    private fun onVideoEnded() {
        // Order matters: the start glyph is restored first, then the helper seeks to 0 and the
        // item's stored position is reset to match, and only then is the listener told.
        onHostStart()
        playerHelper?.seekTo(0L)
        currentItem?.position = 0L
        listener?.onVideoEnded()
    }
}
