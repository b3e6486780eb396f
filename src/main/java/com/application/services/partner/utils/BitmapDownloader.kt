/*
 * Loads an image URL into a Bitmap through Glide on the IO dispatcher, and returns null instead of
 * throwing when the load fails.
 */
package com.application.services.partner.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun getBitmapFromUrl(context: Context, imageUrl: String): Bitmap? {
    return withContext(Dispatchers.IO) {
        try {
            // Glide's get() blocks this IO thread until the load finishes, so the continuation is
            // resumed before suspendCoroutine returns.
            suspendCoroutine<Bitmap> { continuation ->
                try {
                    continuation.resume(
                        Glide.with(context)
                            .asBitmap()
                            .load(imageUrl)
                            .submit()
                            .get()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    continuation.resumeWithException(e)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures passed to resumeWithException are rethrown here, so callers see null rather
            // than an exception.
            null // Return null if loading fails
        }
    }
}
