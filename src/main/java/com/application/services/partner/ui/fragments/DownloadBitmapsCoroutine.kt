/*
 * Downloads bitmaps for all URLs in parallel, then stores each result in the fragment's
 * bitmapCache under its URL, writing only after all downloads finish.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.utils.BitmapDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

@Suppress("UsePropertyAccessSyntax")
suspend fun CoroutineScope.downloadBitmapsCoroutine(urls: List<String>, fragment: ShareActionFragment){

    // Each download runs on the IO dispatcher. If any fails, awaitAll throws and nothing is
    // cached.
    val bitmapDeferreds = urls.map { url ->
        async {
            val context = fragment.requireContext()
            url to withContext(Dispatchers.IO) { BitmapDownloader(context, url) }
        }
    }

    val cacheItems = bitmapDeferreds.awaitAll().filterNotNull()

    // With duplicate URLs, the later result overwrites the earlier one.
    cacheItems.forEach { cache ->
        fragment.bitmapCache[cache.first] = cache.second
    }
}
