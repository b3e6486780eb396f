package com.zomato.ui.lib.utils

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import com.zomato.android.zmediakit.utils.MediaCache
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Warms the media kit's video cache with the start of videos that are about to play, so that
 * playback can begin from the cache.
 */
object VideoPrefetchUtils {

    /** How much of each video is fetched ahead: the first 512 KB. */
    private const val PREFETCH_BYTES = 512 * 1024L

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Fetches the start of each of [urls] into the video cache in the background; a video that
     * fails to load is skipped.
     */
    @JvmStatic
    fun prefetchVideos(urls: List<String>) {
        val cache = MediaCache.getDownloadCache(AtomicLibUtils.context) ?: return
        val upstream = MediaCache.getHttpFactory() ?: return
        val dataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstream)
        scope.launch {
            urls.forEach { url ->
                try {
                    val dataSpec = DataSpec.Builder().setUri(Uri.parse(url)).setLength(PREFETCH_BYTES).build()
                    CacheWriter(dataSourceFactory.createDataSource(), dataSpec, null, null).cache()
                } catch (e: IOException) {
                    // A video that cannot be fetched is left to load when it plays.
                }
            }
        }
    }
}
