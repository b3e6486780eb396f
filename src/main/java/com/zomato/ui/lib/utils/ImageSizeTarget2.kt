/*
 * Glide target that sizes a rounded image view from the loaded drawable's aspect ratio before
 * showing it. Height comes from the dimension resource, or from imageData.height in dp when that
 * is set. Width is the height times the drawable's intrinsic width/height ratio, and imageData's
 * filter is applied after the drawable is set.
 */
package com.zomato.ui.lib.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ImageSizeTarget2(
    private val elipsizedWidthRes: Int,
    private val imageView: ZRoundedImageView,
    private val imageData: ImageData2?
) : CustomTarget<Drawable>() {

    override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
        val intrinsicDrawableAspectRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
        var newWidth : Float
        var height = ViewUtils2.dimenToPx(elipsizedWidthRes, imageView.context)
        newWidth = height * intrinsicDrawableAspectRatio

        // Example: a 200x100 drawable, with ratio 2, at a 60 px height gets a width of 120 px.
        imageData?.height?.apply {
            height = ViewUtils2.intDpToPx(this)
            newWidth = height * intrinsicDrawableAspectRatio
        }

        val layoutParams = imageView.layoutParams
        layoutParams.width = newWidth.toInt()
        layoutParams.height = height
        imageView.setImageDrawable(drawable)
        ViewUtils2.applyImageFilter(imageView, imageData?.filter)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Do nothing
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Do nothing
    }
}
