/*
 * Image-load callback that puts a loaded bitmap onto the dual switch as the primary switch's
 * thumb. The start and failure callbacks do nothing.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.zimageloader.ZImageLoader

class PillImageLoadListener(
    private val switchView: DualSwitchView,
    private val trackHeight: Int,
    private val imageData: ImageData2?
) : ZImageLoader.ImageLoadingListener {

    /**
     * Used as the aspect ratio when imageData or its aspectRatio is null.
     */
    private val defaultScale = 1f
    override fun onLoadingFailed(
        imageView: View?,
        exception: Exception?,
        throwables: List<Throwable?>?
    ) {
    }

    override fun onLoadingStarted(view: View?) {
    }

    /**
     * The track height given at construction and the aspect ratio both go to applyThumbImage,
     * which sizes the thumb from them.
     */
    override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
        val primary = switchView.primarySwitch
        val bitmapDrawable = BitmapDrawable(switchView.resources, bitmap)
        val aspectRatio = imageData?.aspectRatio ?: defaultScale
        switchView.applyThumbImage(primary, bitmapDrawable, trackHeight, aspectRatio)
    }
}
