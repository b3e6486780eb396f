package com.zomato.android.zcommons.zStories

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.zimageloader.ZImageLoader

/**
 * Warms the image cache for stories that are about to be shown: the image at path is loaded
 * without a view, and the callback, when given, hears when it is ready or failed.
 */
object ZStoryRegistryHolder {

    fun showImage(path: String, callback: ZImageLoader.ImageLoadingListener?) {
        callback?.onLoadingStarted(null)
        Glide.with(ResourceUtils.appContext).asBitmap().load(path).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback?.onLoadingComplete(null, resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.onLoadingFailed(null, null, null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
