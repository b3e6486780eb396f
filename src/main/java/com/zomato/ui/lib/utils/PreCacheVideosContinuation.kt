/*
 * Downloads each non-blank URL in the list into the given media cache, one after another. It
 * yields before each download so the calling coroutine can be cancelled between downloads.
 */
package com.zomato.ui.lib.utils

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder

suspend fun preCacheVideos(urls: List<String?>?, cacheDataSource: CacheDataSource) {
  // A null list does nothing.
  urls ?: return
  for (videoUrl in urls) {
    // Suspension point before each download
    kotlinx.coroutines.yield()
    videoUrl?.let {
      if (!videoUrl.isBlank()) {
        val dataSpec = DataSpec(Uri.parse(videoUrl))
        // Each URL's failure is swallowed, so one bad link doesn't stop the remaining downloads.
        runCatching {
          CacheWriter(cacheDataSource, dataSpec, null, null).cache()
        }
      }
    }
  }
}
