package com.zomato.ui.lib.utils

import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.zimageloader.ZImageLoader

object ImageLoadUtils {

    fun applyFallbackWidth(imageData: ImageData2, width: Int?, maxWidthToScreenPercent: Float?) {
        imageData.imageDimensionInterface?.let {
            // Images that already carry dimension data are left untouched.
            return
        }
        if (width != null && width > 0) {
            AtomicLibUtils.providers?.onStart()
        }
    }

    /** [applyFallbackRatio] with the number of visible cards as the fixed width, as the res cards pass it. */
    fun applyVisibleCardsAspectRatio(imageData: ImageData2, visibleCards: Float?, aspectRatio: Float?) =
        applyFallbackRatio(imageData, visibleCards, aspectRatio)

    /** The same, under the names other card snippets call it by. */
    fun adjustImageDimensions(imageData: ImageData2, visibleCards: Float?, aspectRatio: Float?) =
        applyFallbackRatio(imageData, visibleCards, aspectRatio)

    fun adjustImageSize(imageData: ImageData2, visibleCards: Float?, aspectRatio: Float?) =
        applyFallbackRatio(imageData, visibleCards, aspectRatio)

    /** The same, under the name the carousels' prefetch step calls it by. */
    fun prepareImage(imageData: ImageData2, visibleCards: Float?, aspectRatio: Float?) =
        applyFallbackRatio(imageData, visibleCards, aspectRatio)

    /** Preloads the image ([loadImage] without a view), as the carousels do for the cards beside the shown one. */
    fun prefetchImage(imageData: ImageData2) = loadImage(imageData)

    fun applyFallbackRatio(imageData: ImageData2, fixedWidth: Float?, aspectRatio: Float?) {
        imageData.imageDimensionInterface?.let {
            return
        }
        AtomicLibUtils.providers?.onStart()
    }

    fun loadImage(imageData: ImageData2) {
        val maxSize = imageData.imageDimensionInterface?.getMax()
        val minSize = imageData.imageDimensionInterface?.getMin()
        if (maxSize != null && minSize != null) {
           AtomicLibUtils.providers?.onStart()
        }
        // The preload runs whether or not the size check above passed.
        ZImageLoader.loadWithScaleType(imageData.url, 7, ImageView.ScaleType.FIT_CENTER, null)
    }

    /**
     * Loads [imageData] into [imageView]; a rounded view without a radius of its own takes [fallbackRadius].
     * [returnDrawable] loads through the drawable loader (no placeholder) instead of the plain one.
     */
    fun loadImage(imageData: ImageData2?, imageView: ImageView?, @androidx.annotation.DimenRes fallbackRadius: Int, returnDrawable: Boolean) {
        (imageView as? com.zomato.ui.atomiclib.atom.ZRoundedImageView)?.let {
            if (it.cornerRadius == 0f) it.cornerRadius = it.resources.getDimension(fallbackRadius)
        }
        if (returnDrawable) {
            com.zomato.ui.atomiclib.utils.ViewUtils2.loadImageWithDrawable(imageView, imageData, null, null)
        } else {
            com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage(imageView, imageData)
        }
    }
}

/** Extension form of [ImageLoadUtils.applyFallbackRatio] (callers pass visibleCards as the fixed width). */
fun ImageData2.applyFallbackRatio(fixedWidth: Float?, aspectRatio: Float?) =
    ImageLoadUtils.applyFallbackRatio(this, fixedWidth, aspectRatio)

/** [com.zomato.ui.atomiclib.utils.ViewUtils2.setCircularImage] at [aspectRatio], sized to [sizeRes] when given. */
fun ImageView.setCircularImage(imageData: ImageData2?, aspectRatio: Float?, @androidx.annotation.DimenRes sizeRes: Int?) =
    com.zomato.ui.atomiclib.utils.ViewUtils2.setCircularImage(this, imageData, sizeRes, aspectRatio ?: 1f)
