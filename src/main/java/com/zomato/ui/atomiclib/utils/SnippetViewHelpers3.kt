package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ZImageData

/**
 * The drawable resource named [name] in this app; null without a name or when there is none.
 */
fun Context.getDrawableOrNull(name: String?): Drawable? {
    if (name.isNullOrBlank()) return null
    val id = resources.getIdentifier(name, "drawable", packageName)
    return if (id == 0) null else ContextCompat.getDrawable(this, id)
}

/**
 * Sizes this image from [imageData]: its height in dp, else [defaultHeight], at its aspect ratio,
 * else [aspectRatio].
 */
fun ImageView.applyImageDimensions(imageData: ZImageData?, aspectRatio: Float, @DimenRes defaultHeight: Int) {
    val params = layoutParams ?: return
    val height = imageData?.height?.let { ViewUtils2.dpIntToPixels(it) } ?: resources.getDimensionPixelSize(defaultHeight)
    params.height = height
    params.width = ((imageData?.aspectRatio ?: aspectRatio) * height).toInt()
    layoutParams = params
}

/**
 * Loads [imageData] into this view, or hides the view when it has no url.
 */
fun ImageView.loadImageWithVisibility(imageData: ZImageData?) = ViewUtils2.setImageOrHide(this, imageData, null)

/**
 * Sizes this image from [imageData] (its height, else [defaultHeight], at its aspect ratio, else
 * 1:1), rounds its corners by [cornerRadius] px and loads it.
 */
fun ZRoundedImageView.loadRoundedImage(imageData: ImageData2?, cornerRadius: Float, @DimenRes defaultHeight: Int) {
    ViewUtils2.sizeRoundedImage(this, imageData, 1f, defaultHeight)
    setCornerRadius(cornerRadius)
    ViewUtils2.loadImage(this, imageData)
}

/**
 * Fills this view with [bgColor], corners rounded by [radius] px, inside a [strokeWidth] px border
 * of [strokeColor].
 */
fun View.applyBackgroundWithBorder(bgColor: Int, radius: Float, strokeColor: Int, strokeWidth: Int) =
    ViewUtils2.setSolidBackground(this, bgColor, radius, strokeColor, strokeWidth)

/**
 * Sets this view's start and end margins from dimension resources; a side left null keeps its
 * margin.
 */
fun View.setInterSpacing(@DimenRes marginStart: Int? = null, @DimenRes marginEnd: Int? = null) =
    ViewUtils2.setMarginsDefaults(this, start = marginStart, end = marginEnd)
