/*
 * Receives the result of one page's title icon load and rebuilds that page's title when loading
 * completes. Start and failure events are ignored.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.graphics.Bitmap
import android.view.View
import com.zomato.zimageloader.ZImageLoader

class ImageLoadListener(private val url: String, private val holder: ItemViewHolder) :
    ZImageLoader.ImageLoadingListener {
    override fun onLoadingStarted(view: View?) {
        // do nothing
    }

    override fun onLoadingFailed(
        view: View?,
        exception: Exception?,
        failedReasons: List<Throwable>?
    ) {
        // do nothing
    }

    override fun onLoadingComplete(view: View?, loadedImage: Bitmap?) {
        // The bitmap is kept only if its URL still matches the holder's current item, so a late
        // load for an earlier item is dropped.
        if (url == holder.item?.titleImage?.url) {
            holder.iconBitmap = loadedImage
        }
        holder.titleView?.text = holder.buildTitle()
    }
}
