package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import androidx.media3.exoplayer.upstream.BandwidthMeter

/**
 * How a snippet's media sources load: the bandwidth meter their loads are measured by and the
 * bitrate (bits per second) playback starts from until the meter has an estimate.
 */
data class ExoMediaSourceConfig(
    val bandwidthMeter: BandwidthMeter,
    val initialBitrate: Long,
)
