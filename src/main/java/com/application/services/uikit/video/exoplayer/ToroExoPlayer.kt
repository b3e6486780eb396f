package com.application.services.uikit.video.exoplayer

import androidx.media3.exoplayer.ExoPlayer
import com.application.services.uikit.video.toro.media.VolumeInfo

/**
 * An ExoPlayer whose volume is read and set as a [VolumeInfo] (muted, or playing at a volume).
 */
class ToroExoPlayer(private val player: ExoPlayer) : ExoPlayer by player {
    var volumeInfo: VolumeInfo
        get() = VolumeInfo(player.volume == 0f, player.volume)
        set(value) {
            player.volume = if (value.isMute) 0f else value.volume
        }
}
