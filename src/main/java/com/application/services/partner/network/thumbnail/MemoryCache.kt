/*
 * Keeps bitmaps in memory by URL and evicts the least recently used ones once a kilobyte limit
 * based on heap size is passed.
 */
package com.application.services.partner.network.thumbnail

import android.graphics.Bitmap
import android.util.LruCache

class MemoryCache {
    class BitmapLruCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
        /**
         * The cost is whole kilobytes of pixel rows; for example, rowBytes of 2000 across 100 rows
         * costs 195.
         */
        override fun sizeOf(key: String, value: Bitmap): Int =
            value.rowBytes * value.height / 1024
    }

    // A quarter of the maximum heap, measured in kilobytes.
    val cache =
        BitmapLruCache((Runtime.getRuntime().maxMemory() / 1024 / 4).toInt())

    fun getBitmap(url: String?): Bitmap? = url?.let { cache[it] }
}
