package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zomato.zimageloader.ZImageLoader

/**
 * Passes the outcome of a Glide load into [view] on to [loadingListener]. Both callbacks return
 * false, so Glide still places the resource or error into the target itself.
 */
class ImageRequestListener(
    private val loadingListener: ZImageLoader.ImageLoadingListener?,
    private val view: View
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        loadingListener?.onLoadingFailed(view, e, e?.rootCauses)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        loadingListener?.onLoadingComplete(view, (resource as? BitmapDrawable)?.bitmap)
        return false
    }
}
