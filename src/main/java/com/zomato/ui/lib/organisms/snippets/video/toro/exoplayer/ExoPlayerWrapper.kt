package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.content.Context
import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.BandwidthMeter

/**
 * Creates the players and media sources a playback helper needs, all from one context and
 * configuration.
 */
interface ExoPlayerWrapper {

    val context: Context

    /**
     * A new player on every call.
     */
    fun createPlayer(): ExoPlayer

    /**
     * A media source for the uri; extension, when not empty, overrides the type read from the uri.
     */
    fun createMediaSource(uri: Uri, extension: String): MediaSource

    /**
     * Everything a wrapper builds its players and media sources from. Equal configs share one
     * wrapper in the player host.
     */
    data class Config(
        val extensionMode: Int = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF,
        val meter: Meter,
        val loadControl: LoadControl = DefaultLoadControl(),
        val mediaSourceBuilder: MediaSourceBuilder = MediaSourceBuilder.DEFAULT,
        val dataSourceFactory: DataSource.Factory? = null,
        val cache: Cache? = null,
        val drmSessionManager: DrmSessionManager? = null,
        val analyticsCollector: AnalyticsCollector? = null,
    ) {
        /**
         * A builder holding this config's values, to make a changed copy from.
         */
        fun newBuilder(): Builder = Builder(meter.bandwidthMeter, meter.bandwidthMeter).also {
            it.extensionMode = extensionMode
            it.loadControl = loadControl
            it.dataSourceFactory = dataSourceFactory
            it.drmSessionManager = drmSessionManager
            it.analyticsCollector = analyticsCollector
            it.setMediaSourceBuilder(mediaSourceBuilder)
            it.setMediaCache(cache)
        }

        /**
         * Builds a [Config]; with no bandwidth meter set, the meter of the config the builder was
         * made from is kept.
         */
        class Builder(
            var bandwidthMeter: BandwidthMeter? = null,
            private val fallbackMeter: BandwidthMeter? = null,
        ) {
            var extensionMode: Int = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
            var loadControl: LoadControl = DefaultLoadControl()
            var dataSourceFactory: DataSource.Factory? = null
            var drmSessionManager: DrmSessionManager? = null
            var analyticsCollector: AnalyticsCollector? = null
            var mediaSourceBuilder: MediaSourceBuilder = MediaSourceBuilder.DEFAULT
            var cache: Cache? = null

            fun setMediaSourceBuilder(mediaSourceBuilder: MediaSourceBuilder): Builder {
                this.mediaSourceBuilder = mediaSourceBuilder
                return this
            }

            fun setMediaCache(cache: Cache?): Builder {
                this.cache = cache
                return this
            }

            /** The preset the config is built to; DEFAULT leaves the builder's values as they are. */
            var playerConfig: PlayerConfigPreset = PlayerConfigPreset.DEFAULT

            /** The listener of the players' analytics events a caller hands over; null for none. */
            var eventListener: androidx.media3.exoplayer.analytics.AnalyticsListener? = null

            fun setPlayerConfig(preset: PlayerConfigPreset): Builder {
                this.playerConfig = preset
                return this
            }

            fun setEventListener(listener: androidx.media3.exoplayer.analytics.AnalyticsListener?): Builder {
                this.eventListener = listener
                return this
            }

            /** Asks for the decoders of [mode] (its extension renderer mode). */
            fun setDecoder(mode: DecoderMode): Builder {
                this.extensionMode = mode.extensionRendererMode
                return this
            }

            fun build(): Config {
                val meter = requireNotNull(bandwidthMeter ?: fallbackMeter) { "Config needs a bandwidth meter" }
                return Config(
                    extensionMode = extensionMode,
                    meter = Meter(meter),
                    loadControl = loadControl,
                    mediaSourceBuilder = mediaSourceBuilder,
                    dataSourceFactory = dataSourceFactory,
                    cache = cache,
                    drmSessionManager = drmSessionManager,
                    analyticsCollector = analyticsCollector,
                )
            }
        }

        /**
         * The bandwidth meter of the players; it also listens to the transfers of their data
         * sources.
         */
        data class Meter(val bandwidthMeter: BandwidthMeter) :
            TransferListener by requireNotNull(bandwidthMeter.transferListener)
    }
}
