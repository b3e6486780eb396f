/*
 * Walks a list of image URLs one position at a time as a Glide target, with retryCount acting as
 * the current position. A successful load and a failed load do the same thing: each asks
 * HPUtils.preloadImageAt for position retryCount + 1 with the same size, context, list and
 * onFinished. This class never calls onFinished itself, so ending the chain is left to
 * preloadImageAt.
 */
package com.elsavo.app.hpuikit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal
class RetryImageTarget(
    private val width: Int,
    private val height: Int,
    private val retryCount: Int,
    private val appContext: Context,
    private val urls: List<String>,
    private val onFinished: () -> Unit
) : CustomTarget<Bitmap>(width, height) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        HPUtils.preloadImageAt(
            width = width,
            height = height,
            index = retryCount + 1,
            cxt = appContext,
            imgUrls = urls,
            onLoadComplete = onFinished
        )
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        HPUtils.preloadImageAt(
            width = width,
            height = height,
            index = retryCount + 1,
            cxt = appContext,
            imgUrls = urls,
            onLoadComplete = onFinished
        )
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
