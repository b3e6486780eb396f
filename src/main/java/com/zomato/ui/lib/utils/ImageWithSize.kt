package com.zomato.ui.lib.utils

import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Sizes the image view to widthPx x heightPx (pixels; 0 keeps that side as laid out) and loads
 * imageData into it.
 */
fun setImageWithSize(imageView: ImageView, imageData: ImageData2?, widthPx: Int, heightPx: Int) {
    imageView.layoutParams?.let { params ->
        if (widthPx > 0) params.width = widthPx
        if (heightPx > 0) params.height = heightPx
        imageView.layoutParams = params
    }
    ViewUtils2.loadImage(imageView, imageData)
}
