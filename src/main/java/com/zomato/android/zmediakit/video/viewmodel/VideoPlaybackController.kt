/*
 * Wraps one ExoPlayer for the current videoData, streaming through a shared cache-backed data
 * source, and relays player events to a VideoPlaybackListener. Callers set videoData and then call
 * play(). When no player exists, play() builds one with prepare(lastPosition); prepare can also be
 * called directly to rebuild the player at a given position. playerListener turns player events
 * into listener callbacks and starts or stops the once-a-second progress loop on the main-thread
 * handler. playRequested carries the caller's wish to play into every newly built player and is
 * cleared when playback ends.
 */
package com.zomato.android.zmediakit.video.viewmodel

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.zomato.android.zmediakit.utils.MediaCache
import com.zomato.android.zmediakit.video.model.ZBaseVideoData

class VideoPlaybackController(
    val context: Context,
    val listener: VideoPlaybackListener
) {

    /**
     * Of these, onProgress, onDurationChanged, onVolumeChanged, onLoading, onPlaying, onPaused,
     * onEnded and onError are fired by playerListener below; the rest are declared for callers.
     */
    interface VideoPlaybackListener {
        fun onProgress(position: Long)
        fun onDurationChanged(duration: Long?)
        fun onVolumeChanged(volume: Float)
        fun onLoading()
        fun onPlaying()
        fun onPaused()
        fun onEnded()
        fun onError()
        fun onPrepared()
        fun onReady()

        /*
         * The player view's own state hooks (seek bar on/off, seek position, host paused or
         * resumed, stop, destroy); a listener overrides those it shows.
         */
        fun onStop() {}
        fun onSeekBarTurnedOff() {}
        fun onSeekBarTurnedOn() {}
        fun onSeekPositionUpdate(currentPos: Long) {}
        fun onViewPaused() {}
        fun onViewResumed() {}
        fun onDestroy() {}
    }

    /**
     * Replaced by a freshly built instance on every prepare call; null until the first prepare or
     * play.
     */
    var player: ExoPlayer? = null
    /**
     * Every post lands on the main thread, and removeCallbacksAndMessages(null) on this handler
     * drops all pending messages, progressUpdater included.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    var videoData: ZBaseVideoData? = null

    /**
     * Start position in milliseconds that play() passes to prepare when it has to build a player.
     */
    var lastPosition: Long = 0
    /**
     * Copied into playWhenReady on each new player, so a rebuild keeps whether playback was asked
     * for.
     */
    var playRequested = false

    // Reports the playback position every second while playing
    val progressUpdater = object : Runnable {
        override fun run() {
            listener.onProgress(player?.currentPosition ?: 0)
            // Reschedules itself, so the loop keeps running until a pause or an error clears the
            // handler; 3.5 s of playing gives reports at about 0, 1000, 2000 and 3000 ms.
            mainHandler.postDelayed(this, 1000)
        }
    }

    val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_IDLE -> {}
                Player.STATE_READY -> {
                    // On READY, position, duration and volume are pushed together, falling back to
                    // 0 and 0f if the player is null.
                    listener.onProgress(player?.currentPosition ?: 0)
                    listener.onDurationChanged(player?.duration)
                    listener.onVolumeChanged(player?.let {
                        it.volume
                    } ?: 0f)
                }
                Player.STATE_ENDED -> {
                    // Turns off auto-play and rewinds to 0, so the next play() starts from the
                    // beginning instead of the end.
                    listener.onEnded()
                    playRequested = false
                    player?.playWhenReady = false
                    player?.seekTo(0)
                }
            }
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            // The isLoading value is not passed on; the listener gets onLoading on a change in
            // either direction.
            listener.onLoading()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                listener.onPlaying()
                // Clears pending posts first, so repeated true transitions never leave two
                // progress loops running.
                mainHandler.removeCallbacksAndMessages(null)
                mainHandler.post(progressUpdater)
            } else {
                listener.onPaused()
                mainHandler.removeCallbacksAndMessages(null)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // An error also stops the progress loop.
            listener.onError()
            mainHandler.removeCallbacksAndMessages(null)
        }

        override fun onVolumeChanged(volume: Float) {
            listener.onVolumeChanged(volume)
        }
    }

    /**
     * Returns early when both videoUrl and thumbnailUrl are null. videoUrl is the URI that gets
     * loaded and the item tag; data that carries its media only in thumbnailUrl loads that.
     */
    fun prepare(position: Long) {
        // Only a guard; the URL is resolved again when the media source is built.
        videoData?.videoUrl ?: videoData?.thumbnailUrl ?: return
        // Tears down any previous player before building a new one, so the controller holds a
        // single player at a time.
        player?.stop()
        player?.release()
        player?.removeListener(playerListener)
        player = null
        player = ExoPlayer.Builder(context).build()

        var cacheDataSourceFactory: CacheDataSource.Factory? = null
        // Locks on the MediaCache class so that concurrent controllers build the shared
        // CacheDataSource.Factory once; later calls reuse it.
        synchronized(MediaCache::class.java) {
            if (MediaCache.cacheFactory == null) {
                val baseDataSourceFactory = MediaCache.getHttpFactory()?.let{
                    DefaultDataSource.Factory(context,
                        it
                    )
                }
                val downloadCache = MediaCache.getDownloadCache(context)

                MediaCache.cacheFactory = CacheDataSource.Factory().apply {

                    // The cache is set on the reader and on the write sink only when
                    // getDownloadCache returns one.
                    downloadCache?.let {
                        setCache(downloadCache)
                    }
                    setUpstreamDataSourceFactory(baseDataSourceFactory)
                    setCacheWriteDataSinkFactory(
                        CacheDataSink.Factory().apply {
                            downloadCache?.let {
                                setCache(downloadCache)
                            }
                        })
                    // With this flag, reads bypass the cache after a cache-related error and go
                    // upstream.
                    setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

                }
            }

            cacheDataSourceFactory = MediaCache.cacheFactory
        }


        // The source is built from videoUrl, or from thumbnailUrl when videoUrl is null; its tag
        // is videoUrl when present, otherwise the URL that was loaded.
        val mediaSource = cacheDataSourceFactory?.let { factory ->
            (videoData?.videoUrl ?: videoData?.thumbnailUrl)?.let { url ->
                ProgressiveMediaSource.Factory(factory)
                    .createMediaSource(MediaItem.Builder().setUri(Uri.parse(url))
                        .setTag(videoData?.videoUrl ?: url).build())
            }
        }
        // Sets the source to start at position milliseconds.
        mediaSource?.let {  player?.setMediaSource(it, position) }

        player?.prepare()
        // A prepare without a prior play() leaves the player paused at position.
        player?.playWhenReady = playRequested
        player?.addListener(playerListener)
    }

    val isPlaying: Boolean
        get() = player?.isPlaying == true

    /**
     * Builds a player if none exists, prepares again if it sits in STATE_IDLE, then sets
     * playWhenReady.
     */
    fun play() {
        playRequested = true
        if (player == null) {
            prepare(lastPosition)
        }
        if (player?.playbackState == Player.STATE_IDLE) {
            player?.prepare()
        }
        player?.playWhenReady = true
    }
}
