/*
 * Builds ExoPlayer instances and media sources for one PlayerHost from an ExoPlayerWrapper.Config.
 * Its components are created once, at construction: an adaptive track selector, the config's load
 * control and media source builder, a renderers factory, a network data source factory, and a
 * plain factory with the host's user agent. The network factory reports transfers to config.meter
 * and reads through config.cache when one is set. createPlayer assembles players from these shared
 * parts. createMediaSource hands both data source factories, and this adapter as the load-event
 * listener, to the builder. Equality follows these components rather than the config itself.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.content.Context
import android.net.Uri
import android.os.Handler
import androidx.media3.common.util.Clock
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.IOException

open class ExoPlayerAdapter(
    protected val host: PlayerHost,
    val config: ExoPlayerWrapper.Config
) : ExoPlayerWrapper, MediaSourceEventListener {

    constructor(context: Context, config: ExoPlayerWrapper.Config) :
            this(PlayerHost.getInstance(context), config)

    override val context: Context
        get() = host.context

    /**
     * Track selector used by ExoPlayer
     */
    private val trackSelector: DefaultTrackSelector =
        DefaultTrackSelector(context,
            AdaptiveTrackSelection.Factory(
                1000,
                5000,
                1000,
                AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION
            )
        )

    /**
     * Load control policy used by ExoPlayer
     */
    val loadControl: LoadControl = config.loadControl

    /**
     * Media source creator used by ExoPlayer.
     */
    private val mediaSourceFactory: MediaSourceBuilder = config.mediaSourceBuilder

    /**
     * ExoPlayer's renderers factory. Responsible for creating the renderers for ExoPlayer.
     */
    val renderersFactory: RenderersFactory = createRenderersFactory(config)

    /**
     * ExoPlayer's data source factory.
     */
    val dataSourceFactory: DataSource.Factory = createDataSourceFactory(config)

    /**
     * Data source factory created with the host's user agent.
     */
    private val defaultDataSourceFactory: DefaultDataSourceFactory

    /**
     * May be null; createPlayer then gives each new player a fresh DefaultAnalyticsCollector, and
     * hashCode leaves it out.
     */
    private val analyticsCollector = config.analyticsCollector

    /**
     * Runs after the property initializers above, so createRenderersFactory and
     * createDataSourceFactory have already been called by this point.
     */
    init {
        val userAgent = host.userAgent
        defaultDataSourceFactory = DefaultDataSourceFactory(context, userAgent)
    }

    /**
     * Called from a property initializer while the base class is being constructed, so an override
     * runs before any subclass field is set and must not read subclass state.
     */
    open fun createRenderersFactory(config: ExoPlayerWrapper.Config): RenderersFactory {
        val factory = DefaultRenderersFactory(context)
        factory.setExtensionRendererMode(config.extensionMode)
        // Decoder fallback is on only when the library providers report a debug build; with no
        // providers set, it stays off.
        factory.setEnableDecoderFallback(AtomicLibUtils.providers?.isDebugBuild() ?: false)
        return factory
    }

    /**
     * Uses config.dataSourceFactory when one is given; otherwise it uses an HTTP factory that
     * carries the host's user agent and reports transfers to config.meter.
     */
    private fun createDataSourceFactory(config: ExoPlayerWrapper.Config): DataSource.Factory {
        val bandwidthMeter = config.meter
        val baseDataSourceFactory = config.dataSourceFactory
                ?: run {
                    // The instance is not used further
                    CallbackDataSource.Factory(
                        DefaultHttpDataSource.Factory()
                            .setTransferListener(bandwidthMeter)
                            .setUserAgent(host.userAgent),
                        {},
                        {}
                    )

                    // The resolver returns each DataSpec as given, so this layer passes requests
                    // through unchanged.
                    androidx.media3.datasource.ResolvingDataSource.Factory(
                        DefaultHttpDataSource.Factory()
                            .setTransferListener(bandwidthMeter)
                            .setUserAgent(host.userAgent)
                    ) { it }
                }

        // DefaultDataSourceFactory serves local schemes such as file, asset and content itself and
        // hands other URIs to the base factory, and config.meter is also attached as a listener at
        // this level.
        val defaultFactory = DefaultDataSourceFactory(context, bandwidthMeter, baseDataSourceFactory)
        val cache = config.cache
        // With a cache, reads are served from it first and misses go upstream to defaultFactory;
        // without one, defaultFactory is returned as is.
        return if (cache != null) {
            CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(defaultFactory)
        } else defaultFactory
    }

    /**
     * Each call builds a new player, but all players from one adapter share the same track
     * selector, load control, renderers factory and bandwidth meter.
     */
    override fun createPlayer(): ExoPlayer {
        return ExoPlayer.Builder(
            context,
            renderersFactory,
            DefaultMediaSourceFactory(context),
            trackSelector,
            loadControl,
            config.meter.bandwidthMeter,
            this.analyticsCollector ?: DefaultAnalyticsCollector(Clock.DEFAULT
            )
        ).build()
    }

    override fun createMediaSource(uri: Uri, extension: String): MediaSource {
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one; the builder receives this adapter as the MediaSourceEventListener.
        return mediaSourceFactory.createMediaSource(context, uri, extension, Handler(), defaultDataSourceFactory, dataSourceFactory, this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExoPlayerAdapter

        // config itself is not compared; two adapters are equal when every derived component below
        // is equal.
        if (host != other.host) return false
        if (trackSelector != other.trackSelector) return false
        if (loadControl != other.loadControl) return false
        if (mediaSourceFactory != other.mediaSourceFactory) return false
        if (renderersFactory != other.renderersFactory) return false
        if (dataSourceFactory != other.dataSourceFactory) return false
        if (analyticsCollector != other.analyticsCollector) return false
        if (defaultDataSourceFactory != other.defaultDataSourceFactory) return false

        return true
    }

    override fun hashCode(): Int {
        var result = host.hashCode()
        result = 31 * result + trackSelector.hashCode()
        result = 31 * result + loadControl.hashCode()
        result = 31 * result + mediaSourceFactory.hashCode()
        result = 31 * result + renderersFactory.hashCode()
        result = 31 * result + dataSourceFactory.hashCode()
        result = 31 * result + defaultDataSourceFactory.hashCode()
        // A null collector adds nothing, which keeps hashCode consistent with equals, because
        // equal adapters agree on whether the collector is null.
        analyticsCollector?.let {
            result = 31 * result + it.hashCode()
        }
        return result
    }

    /**
     * Load events from media sources created by createMediaSource arrive here and in the callbacks
     * below, and all of them are ignored.
     */
    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData) {
        // no op
    }

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        // no op
    }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        // no op
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        // no op
    }

    override fun onLoadError(windowIndex: Int, mediaid: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
        // no op
    }
}
