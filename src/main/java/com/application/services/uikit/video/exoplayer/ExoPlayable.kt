package com.application.services.uikit.video.exoplayer

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.application.services.uikit.video.toro.media.PlaybackInfo
import com.application.services.uikit.video.toro.media.VolumeInfo

/**
 * A Playable over an ExoPlayer: the player is created on first use and keeps the playback info
 * (window index, resume position, volume) that a screen saves and restores across screens.
 */
class ExoPlayable(private val context: Context, private val uri: Uri) : Playable {

    /** The underlying player; null until the media is prepared and after release. */
    var exoPlayer: ExoPlayer? = null
        private set

    /** The same player, under the name some screens use. */
    val player: ExoPlayer?
        get() = exoPlayer

    var playbackInfo: PlaybackInfo = PlaybackInfo(0, 0L, VolumeInfo(false, 1.0f))
        private set

    private var autoPlay: Boolean = false

    private fun ensurePlayer(): ExoPlayer =
        exoPlayer ?: ExoPlayer.Builder(context).build().also { exoPlayer = it }

    override fun prepare(playWhenReady: Boolean) {
        val player = ensurePlayer()
        player.setMediaItem(MediaItem.fromUri(uri))
        applyPlaybackInfo(player)
        player.playWhenReady = playWhenReady || autoPlay
        player.prepare()
    }

    override fun attach(playerView: PlayerView) {
        val player = ensurePlayer()
        if (player.currentMediaItem == null) {
            prepare(autoPlay)
        }
        playerView.player = player
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        exoPlayer?.playWhenReady = autoPlay
    }

    override fun play() {
        exoPlayer?.play()
    }

    override fun pause() {
        exoPlayer?.pause()
    }

    override fun release() {
        updatePlaybackInfo()
        exoPlayer?.release()
        exoPlayer = null
    }

    /** Reads the current position and window of the player into [playbackInfo]. */
    fun updatePlaybackInfo() {
        val player = exoPlayer ?: return
        playbackInfo = PlaybackInfo(player.currentMediaItemIndex, player.currentPosition, playbackInfo.volumeInfo)
    }

    /** Continues from a saved position and volume (applied now, or when the media is prepared). */
    fun restorePlaybackInfo(info: PlaybackInfo) {
        playbackInfo = info
        exoPlayer?.let { applyPlaybackInfo(it) }
    }

    fun setVolume(volumeInfo: VolumeInfo) {
        playbackInfo = PlaybackInfo(playbackInfo.index, playbackInfo.resumePosition, volumeInfo)
        exoPlayer?.volume = if (volumeInfo.isMute) 0f else volumeInfo.volume
    }

    private fun applyPlaybackInfo(player: ExoPlayer) {
        if (playbackInfo.resumePosition > 0L) {
            player.seekTo(playbackInfo.index, playbackInfo.resumePosition)
        }
        player.volume = if (playbackInfo.volumeInfo.isMute) 0f else playbackInfo.volumeInfo.volume
    }
}
