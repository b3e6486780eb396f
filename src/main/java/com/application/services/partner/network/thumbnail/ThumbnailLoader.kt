/*
 * Shows a video frame as a thumbnail in an ImageView. First it checks that the hosting screen is
 * still alive and sets an optional placeholder. If a remote flag allows it and a scope is given,
 * it launches a coroutine. The coroutine shows a cached bitmap, or pulls a frame from the URL on
 * the IO dispatcher. New frames go into the shared memory cache before being shown on the main
 * thread. Errors are logged and leave the placeholder in place.
 */
package com.application.services.partner.network.thumbnail

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.support.v4.media.ViewAndConcatHelpers
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.google.android.play.core.splitinstall.l0
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

fun ImageView.displayThumbnail(
    url: String,
    scope: CoroutineScope? = null,
    placeholder: Int? = null,
) {
    // An Application context has no activity to check, so it is let through; any other context
    // must unwrap to an activity that is neither destroyed nor finishing, or nothing happens.
    if (context !is Application) {
        val activity = context.findActivity()
        if (activity == null || activity.isDestroyed || activity.isFinishing) return
    }

    val lifecycleOwner = this.findViewTreeLifecycleOwner()
    // A null lifecycle owner passes this check; only a DESTROYED state stops the load.
    if (lifecycleOwner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return

    placeholder?.let {
        setImageResource(it)
    }
    // The placeholder is already set at this point, so a disabled flag or a missing scope leaves
    // just the placeholder showing.
    if (RemoteConfigHelper.getRemoteFlag(
            "thumbnail_media_retriever_enabled"
        ).not() || scope == null
    )
        return
    scope.launch {
        val memoryCacheHolder = MemoryCacheHolder.memoryCache.value
        // A cache hit is shown on the main thread and skips frame extraction entirely.
        memoryCacheHolder.getBitmap(url)?.let {
            withContext(Dispatchers.Main) {
                setImageBitmap(it)
            }
            return@launch
        }

        try {
            val bitmap = withContext(Dispatchers.IO) {
                withContext(Dispatchers.IO) {
                    val retriever = MediaMetadataRetriever()
                    try {
                        withTimeout(10_000) {
                            suspendCoroutine<Bitmap?> { continuation ->
                                try {
                                    // An error while opening the source or reading the frame is
                                    // passed through the continuation and reaches the outer catch.
                                    retriever.setDataSource(url, HashMap())
                                    continuation.resume(
                                        retriever.frameAtTime
                                    )
                                } catch (e: Exception) {
                                    continuation.resumeWithException(e)
                                } finally {
                                    retriever.release()
                                }
                            }
                        }
                    } finally {
                        retriever.release()
                    }
                }
            }
            // A null frame is neither cached nor shown, so the placeholder stays.
            if (bitmap == null) return@launch
            memoryCacheHolder.cache.put(url, bitmap)
            withContext(Dispatchers.Main) {
                setImageBitmap(bitmap)
            }
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
        }

    }
}

/**
 * Follows base contexts down until it finds an Activity, and returns null once it reaches a
 * context that is not a wrapper.
 */
fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> this.baseContext?.findActivity()
        else -> null
    }
}
