/*
 * Video playback model for a BG layout holder that builds its own ExoPlayer helper, keeps the
 * progress indicator hidden and reports completion to the holder. The helper uses the manager's
 * default config with the default media source builder, does not start or prepare on creation, and
 * plays currentItem's URL. When the base class cannot handle a decoder fallback, a fresh helper is
 * built and handed to the holder's playback model.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.content.Context
import android.net.Uri
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoPlaybackViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerManager

class VideoPlayerViewModel(
    val playerView: PlayerView,
    data: VideoAllControlsType1Data,
    val context: Context,
    val holder: BGLayoutViewHolder,
    playbackInfo: PlaybackInfo
) : VideoPlaybackViewModel(playerView, data, playbackInfo, null) {
    override fun createPlayerHelper(video: PlayerView?): ZExoPlayerViewHelper {
        val config = ZExoPlayerManager.getInstance(context)
            .getDefaultConfig().newBuilder().setMediaSourceBuilder(MediaSourceBuilder.DEFAULT).build()

        val container = ZExoPlayerManager.getInstance(context).createWrapper(config)
        // The !! throws if the builder returns null.
        return ZExoPlayerViewHelper.Builder().apply {
            this.container = this@VideoPlayerViewModel.toroPlayer
            this.autoStart = false
            this.prepareOnInit = false
            this.uri = Uri.parse(this@VideoPlayerViewModel.currentItem?.url ?: "")
            this@VideoPlayerViewModel.currentItem?.detailConfig

        }.buildWithFactory(container)!!
    }

    override fun onVideoStopped() {}

    /**
     * The current position and the duration (ms) of the playback, from the seek bar's data.
     */
    val progressData: ProgressData?
        get() = getSeekbarData()?.let { ProgressData(it.position, it.duration) }

    data class ProgressData(val currentPosition: Long, val duration: Long)

    override fun handleDecoderFallback(error: ExoPlaybackException): Boolean {
        return if (super.handleDecoderFallback(error)) {
            true
        } else {
            holder.playbackViewModel?.recoverPlayback(createPlayerHelper(playerView))
            // Both branches return true, so the error is always treated as handled here.
            true
        }
    }

    override fun setProgressVisible(progressVisible: Boolean) {
        // Any requested value is replaced by false, which keeps the progress view hidden.
        super.setProgressVisible(false)
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        // Runs after the base end-of-playback handling.
        holder.trackVideoCompletion()
    }
}
