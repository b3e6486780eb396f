/*
 * Owns one ExoPlayer for a PlayerView and drives it from lifecycle events: resume plays when
 * playOnResume is set, pause stops, destroy releases. The handlers run only after an owner adds
 * this object as a lifecycle observer. It holds the listener and firstPlayPending flag that
 * PlayerEventListener and TimeBarListener use. The companion builds one cache-backed HTTP
 * data-source factory, shared by every instance and resting on one disk cache.
 */
package com.elsavo.app.video

import android.content.Context
import android.graphics.Color
import android.os.Environment
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.elsavo.app.model.WApplication
import java.io.File

class PlayerEvents(
    private val context: Context,
    val playerView: PlayerView,
    private val repeatAll: Boolean = false,
    val keepScreenOn: Boolean = true,
    private val playOnResume: Boolean = true,
) : LifecycleObserver, PlayerView.ControllerVisibilityListener {

    /**
     * Repeat mode is fixed when the player is built and does not follow later changes to any
     * field.
     */
    private val playerLazy = lazy {
        ExoPlayer.Builder(context).build().apply {
            setRepeatMode(if (repeatAll) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF)
        }
    }

    val player: ExoPlayer get() = playerLazy.value

    /**
     * Cleared by PlayerEventListener on the first READY state; it starts false, so onFirstPlayback
     * fires only after a caller sets it true.
     */
    var firstPlayPending = false

    var currentUrl: String? = null
    var mediaSource: MediaSource? = null
    /**
     * Lateinit: reading it before an owner assigns it throws.
     */
    lateinit var lifecycle: Lifecycle

    init {
        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        // Reading player forces the lazy, so the ExoPlayer is built during construction on the
        // constructing thread.
        playerView.player = player
        currentUrl = ""
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // After release the lazy still returns this released instance; it is not rebuilt.
        player.setPlayWhenReady(false)
        player.release()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        player.setPlayWhenReady(false)
        // Pausing also hides the controller.
        playerView.hideController()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // With playOnResume false, resume leaves the player paused.
        if (playOnResume) {
            player.setPlayWhenReady(true)
        }

        playerView.hideController()
    }

    override fun onVisibilityChanged(visibility: Int) {
        // Reports only whether the controls are shown or hidden.
        listener?.onControlsVisibilityChanged(visibility == View.VISIBLE)
    }


    /**
     * While null, every forwarded event is dropped.
     */
    var listener: PlayerListener? = null

    /**
     * Implementations must supply the first ten methods; the rest default to empty bodies.
     */
    interface PlayerListener {
        fun onStart()
        fun onStop()
        fun onReady()
        fun onError(error: ExoPlaybackException?)
        fun onFirstPlayback()
        fun onEnded()
        fun onBufferingChanged(isBuffering: Boolean)
        fun onSeekFinished()
        fun onControlsVisibilityChanged(visible: Boolean)
        fun onMuteChanged(isMuted: Boolean)

        /*
         * The ad banner's playback hooks (AdVideoListener); listeners that do not need them keep
         * these empty defaults.
         */

        /** Playback failed with [error]. */
        fun onPlaybackError(error: ExoPlaybackException) {}

        /** The controls (mute icon, play/pause, progress) are to follow the player's state. */
        fun refreshControls() {}

        /** The player goes back to its cover. */
        fun onVideoReset() {}

        /** Loading (buffering) started or stopped. */
        fun onLoadingChanged(isLoading: Boolean) {}

        /** The first frames are playing. */
        fun onPlaybackStarted() {}

        /** Playback stopped, at the end of the video when [hasReachedEnd]. */
        fun onVideoStopped(hasReachedEnd: Boolean) {}

        /** Playing started or paused. */
        fun onPlayingChanged(isPlaying: Boolean) {}

        /** The video's view (scrub) tracking is due. */
        fun trackVideoImpression() {}
    }

    companion object {
        /**
         * One instance for the whole process, shared by every PlayerEvents.
         */
        var videoCache: Cache? = null

        // Shared cache-backed data source for all players
        val cacheDataSourceFactory: CacheDataSource.Factory = run {
            // Locked on the companion so only one SimpleCache is made; media3 allows a single
            // SimpleCache per folder at a time.
            val cache = synchronized(this) {
                if (videoCache == null) {
                    // 100 MiB, 104,857,600 bytes; past this the evictor drops the least recently
                    // used cached data.
                    val evictorSize = 100L * 1024L * 1024L
                    val cacheEvictor = LeastRecentlyUsedCacheEvictor(evictorSize)

                    val downloadContentDirectory = File(
                        WApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                        "video_cache"
                    )

                    val databaseProvider = StandaloneDatabaseProvider(WApplication.getInstance())

                    videoCache = SimpleCache(
                        downloadContentDirectory,
                        cacheEvictor,
                        databaseProvider
                    )
                }
                // Cannot be null here, since the branch above has just assigned it.
                videoCache!!
            }

            val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                .setUserAgent("ExoPlayer")
            // With FLAG_IGNORE_CACHE_ON_ERROR, a cache error makes the rest of that request bypass
            // the cache and read from the network.
            CacheDataSource.Factory()
                .setCache(cache).setUpstreamDataSourceFactory(httpDataSourceFactory).setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }
    }
}
