/*
 * Downloads video files ahead of playback into a disk-backed Media3 SimpleCache, so players built
 * from dataSourceFactory can read them without fetching them again. cacheVideo parses the URL and
 * skips it if it is already recorded as cached or cannot be parsed; otherwise it runs a
 * CacheWriter over a CacheDataSource that reads from the network and writes into the shared cache.
 * The cache, its LRU evictor and its database provider live in the companion, so all instances
 * share one cache folder, while the set of finished URLs belongs to each instance.
 */
package com.application.services.partner.utils.mediaCaching

import android.net.Uri
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.application.services.partner.MerchantApp
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.parseUriSafe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Collections

class VideoPreloader {
    /**
     * A URL is added only after its CacheWriter finishes without an exception; the set is
     * synchronized because cacheVideo can run on several IO threads at once.
     */
    private val cachedUrls: MutableSet<String> = Collections.synchronizedSet(hashSetOf<String>())

    private val httpDataSourceFactory by lazy {
        DefaultHttpDataSource.Factory()
    }

    private val upstreamFactory by lazy {
        DefaultDataSource.Factory(
            MerchantApp.getInstance(),
            httpDataSourceFactory
        )
    }

    private val cacheDataSourceFactory by lazy {
        CacheDataSource.Factory().apply {
            setCache(VideoPreloader.cache)
            setUpstreamDataSourceFactory(upstreamFactory)
            // With this flag, a cache error makes the source bypass the cache and read from
            // upstream instead of failing the request.
            setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }
    }

    /** The cache-backed data source factory, for players that read what this preloader cached. */
    fun dataSourceFactory(): CacheDataSource.Factory = cacheDataSourceFactory

    private val cacheDataSource by lazy {
        cacheDataSourceFactory.createDataSource()
    }

    suspend fun cacheVideo(videoUrl: String) {
        if (cachedUrls.contains(videoUrl)) return

        val videoUri = parseUriSafe(videoUrl)

        if (videoUri == Uri.EMPTY) {
            return
        }

        val dataSpec = DataSpec(videoUri)

        cacheVideo(dataSpec, videoUrl)
    }

    /**
     * CacheWriter.cache blocks until the whole spec is written, which is why this runs on the IO
     * dispatcher; the Result is returned so callers can inspect a failure.
     */
    suspend fun cacheVideo(dataSpec: DataSpec, videoUrl: String) = withContext(Dispatchers.IO) {
        val result = runCatching {
            CacheWriter(cacheDataSourceFactory.createDataSource(), dataSpec, null, null).cache()
        }

        result.onFailure {
            it.printStackTrace()
            cachedUrls.remove(videoUrl)
        }

        if (result.isSuccess) {
            cachedUrls.add(videoUrl)
        }
        result
    }

    companion object {
        val cacheEvictor by lazy {
            // Evicts the least recently used content once the cache grows past 10 * 1024 * 1024 =
            // 10,485,760 bytes.
            LeastRecentlyUsedCacheEvictor(10L * 1024L * 1024L)
        }

        val databaseProvider by lazy {
            StandaloneDatabaseProvider(MerchantApp.getInstance())
        }

        /**
         * Lazy and shared because only one SimpleCache may use a folder at a time; this one takes
         * its own subfolder of the app cacheDir.
         */
        val cache by lazy {
            SimpleCache(
                /* cacheDir = */ File(AppContextHolder.mContext.cacheDir, "video_cache"),
                /* evictor = */ cacheEvictor,
                /* databaseProvider = */ databaseProvider
            )
        }
    }
}
