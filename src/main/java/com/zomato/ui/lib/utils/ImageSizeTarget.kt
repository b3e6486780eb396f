/*
 * A Glide target that sizes a rounded image view to fit the loaded drawable's proportions. It
 * picks a width, derives the height from the drawable's width-to-height ratio and writes both into
 * the view's layout params. It then shows the drawable and applies the image data's filter.
 */
package com.zomato.ui.lib.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A custom Glide target that handles resizing an ImageView based on the loaded drawable's aspect ratio.
 */
class ImageSizeTarget(
    private val maxWidth: Int,
    private val imageView: ZRoundedImageView,
    private val imageData: ImageData2?
) : CustomTarget<Any>() {

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        val drawable = resource as Drawable
        // For a 400 by 200 drawable the ratio is 2.0, so a 300 px width gives a 150 px height.
        val aspectRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
        
        val iv = imageView
        val context = iv.context
        var width = ViewUtils.resolveDimension(maxWidth, context)
        var height = width / aspectRatio
        
        // A width in imageData overrides maxWidth, and the height is recomputed from that width.
        if (imageData?.width != null) {
            width = imageData.width?.let { ViewUtils.toPixels(it) } ?: 0
            height = width / aspectRatio
        }
        
        val layoutParams = iv.layoutParams
        layoutParams.width = width
        // The fractional height is truncated, so 301 / 2.0 = 150.5 becomes 150.
        layoutParams.height = height.toInt()
        
        iv.setImageDrawable(drawable)
        ViewUtils2.applyImageFilter(iv, imageData?.filter)
    }

    override fun onLoadCleared(drawable: Drawable?) {
        // Not used
    }

    override fun onLoadFailed(drawable: Drawable?) {
        // Not used
    }
}
