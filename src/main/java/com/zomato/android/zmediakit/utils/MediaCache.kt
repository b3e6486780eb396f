/*
 * Holds the video cache pieces for the whole process, each built lazily on first request and then
 * reused: the storage directory, the database provider for the cache index, a size-bounded
 * SimpleCache, and an HTTP data source factory. Every getter is synchronized on this object, so
 * concurrent first calls create one instance. The lock is reentrant, which lets getDownloadCache
 * call the other getters while holding it.
 */
package com.zomato.android.zmediakit.utils

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.zomato.commons.common.CommonsKitConfig
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

object MediaCache {
    private var cacheDirectory: File? = null
    private var databaseProvider: StandaloneDatabaseProvider? = null
    private var downloadCache: SimpleCache? = null
    private var httpFactory: DataSource.Factory? = null
    var cacheFactory: CacheDataSource.Factory? = null

    @Synchronized
    fun getDatabaseProvider(context: Context): DatabaseProvider? {
        if (databaseProvider == null) {
            databaseProvider = StandaloneDatabaseProvider(context)
        }
        return databaseProvider
    }

    @Synchronized
    fun getDownloadCache(context: Context): Cache? {
        if (downloadCache == null) {
            // Cache files go under downloads/video_cache inside the directory chosen by
            // getCacheDirectory.
            val directory = File(getCacheDirectory(context), "downloads/video_cache")
            val provider = getDatabaseProvider(context)
            downloadCache = if (provider != null) {
                // The evictor caps the cache at 50,000,000 bytes and drops the least recently used
                // spans once that limit is exceeded.
                SimpleCache(directory, LeastRecentlyUsedCacheEvictor(50 * 1000 * 1000L), provider)
            } else {
                null
            }
        }
        return downloadCache
    }

    @Synchronized
    fun getCacheDirectory(context: Context): File? {
        if (cacheDirectory == null) {
            // getExternalFilesDir returns null when shared storage is unavailable, and the
            // internal filesDir is used in that case.
            cacheDirectory = context.getExternalFilesDir(null)
            if (cacheDirectory == null) {
                cacheDirectory = context.filesDir
            }
        }
        return cacheDirectory
    }

    @Synchronized
    fun getHttpFactory(): DataSource.Factory? {
        if (httpFactory == null) {
            // Installs a JVM-wide default cookie handler that returns cookies only to the server
            // that set them. This side effect happens once, together with the first factory
            // creation.
            val cookieManager = CookieManager()
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            CookieHandler.setDefault(cookieManager)
            // The resolver runs for each DataSpec, so headers from the network communicator are
            // read at request time, not when the factory is built. With no communicator, no extra
            // headers are added.
            val dataSource = ResolvingDataSource.Factory(
                DefaultHttpDataSource.Factory().setUserAgent(
                    androidx.media3.common.util.Util.getUserAgent(AtomicLibUtils.context, AtomicLibUtils.context.packageName)
                ), { dataSpec -> dataSpec.withAdditionalHeaders(CommonsKitConfig.getInstance().networkCommunicator?.getRequestHeaders() ?: emptyMap()) }
            )
            httpFactory = dataSource
            AtomicLibUtils.providers?.clearCache()
        }
        return httpFactory
    }
}
