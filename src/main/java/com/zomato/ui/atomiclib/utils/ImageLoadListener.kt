/*
 * Bridges Glide bitmap results to an optional loading listener, passing the ImageView, and on
 * failure the exception with its root causes (null when Glide gives none).
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zomato.zimageloader.ZImageLoader

class ImageLoadListener(
    private val listener: ZImageLoader.ImageLoadingListener?,
    private val imageView: ImageView
) : RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        listener?.onLoadingComplete(imageView, resource)
        // Returning false lets Glide go on with its own handling, so the bitmap still reaches the
        // target.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        if (listener != null) {
            val causes = e?.rootCauses
            listener.onLoadingFailed(imageView, e, causes)
        }
        return false
    }
}
