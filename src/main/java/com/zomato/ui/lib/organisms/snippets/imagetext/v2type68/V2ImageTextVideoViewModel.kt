/*
 * Plays a snippet's video through the shared video playback view model, overriding how its
 * ExoPlayer helper is built. The helper uses hardware decoding and no cache, and it loads the
 * current item's URL. The subclass also reports no fullscreen config, keeps the progress indicator
 * hidden and ties the hardware-decoder flag to the autoplay preference.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import android.content.Context
import android.net.Uri
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoPlaybackViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.Config
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerWrapper
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.DecoderMode
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerManager

open class V2ImageTextVideoViewModel(playerView: PlayerView, zVideoData: VideoAllControlsType1Data, playbackInfo: PlaybackInfo) :
    VideoPlaybackViewModel(playerView, zVideoData, playbackInfo, null) {

    override fun createPlayerHelper(view: PlayerView?): ZExoPlayerViewHelper {
        // The context comes from toroPlayer's view, not from the view parameter, so a null
        // toroPlayer passes a null context to the manager.
        val context: Context? = toroPlayer?.getPlayerView()?.context
        val playerConfigBuilder: ExoPlayerWrapper.Config.Builder = ZExoPlayerManager.getInstance(context).config().newBuilder()
        playerConfigBuilder.setDecoder(DecoderMode.HARDWARE)
        // Setting cache to null means this player's config is built without a media cache.
        playerConfigBuilder.cache = null
        val atomicPlayerConfig: Config =
            playerConfigBuilder.build()
        val exoCreator: ExoPlayerWrapper = ZExoPlayerManager.getInstance(context).createFactory(atomicPlayerConfig)

        val builder = ZExoPlayerViewHelper.Builder()
        builder.container = toroPlayer
        // A missing item or URL becomes an empty string, which Uri.parse turns into an empty Uri.
        val videoUrl = currentItem?.url ?: ""
        builder.uri = Uri.parse(videoUrl)
        currentItem?.detailConfig
        return builder.useHardwareDecoder(exoCreator)
    }
    override fun hasFullscreenConfig(): Boolean = false
    override fun setProgressVisible(visible: Boolean) {
        // The visible argument is ignored, and the parent always receives false.
        super.setProgressVisible(false)
    }

    override val isHardwareDecoderEnabled: Boolean
        get() = VideoPreferences.autoPlayEnabled
}
