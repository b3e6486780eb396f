package com.zomato.ui.lib.utils

import android.view.View
import android.widget.ImageView
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setViewSize

/**
 * Image helpers of the UI library, forwarding to [ViewUtils2].
 */
object ImageUtils {

    /**
     * Sizes [imageView] from [imageData]'s height (else [defaultHeight]) at its aspect ratio, else
     * [defaultAspectRatio], and loads the image into it.
     */
    @JvmStatic
    fun setImageDataWithScale(imageView: ImageView?, imageData: ImageData2?, defaultAspectRatio: Float, @DimenRes defaultHeight: Int) {
        ViewUtils2.applyImageAspectRatio(imageView, imageData, defaultAspectRatio, defaultHeight)
        ViewUtils2.loadImage(imageView, imageData)
    }

    /**
     * Sizes [imageView] to [widthRes] by [heightRes] and loads [imageData] into it.
     */
    @JvmStatic
    fun setImageDataWithSize(imageView: ImageView?, imageData: ImageData2?, @DimenRes widthRes: Int, @DimenRes heightRes: Int) =
        ViewUtils2.setImageWithSize(imageView, imageData, widthRes, heightRes)

    /**
     * Sizes [imageView] from [imageData] ([defaultSize] square where the data has no size) and
     * loads the image into it.
     */
    @JvmStatic
    fun setImage(imageData: ImageData2?, imageView: ImageView?, @DimenRes defaultSize: Int) {
        ViewUtils2.applyImageSize(imageView, imageData, defaultSize, defaultSize)
        ViewUtils2.loadImage(imageView, imageData)
    }

    /**
     * Lays out a round image of [imageSize] pixels: the container and the image take that size,
     * and the image's filter is applied when [shouldShowSaturation] is set.
     */
    @JvmStatic
    fun setRoundedImageLayout(
        container: View?,
        imageView: ZRoundedImageView?,
        imageData: ImageData2?,
        imageSize: Int,
        shouldShowSaturation: Boolean,
    ) {
        container.setViewSize(imageSize, imageSize)
        imageView.setViewSize(imageSize, imageSize)
        imageView?.setCornerRadius(imageSize / 2f)
        if (shouldShowSaturation) {
            ViewUtils2.applyImageFilter(imageView, imageData?.filter)
        }
    }

    /**
     * Rounds the corners of [view] by [imageData]'s shape: [topRight], [roundedRadius] and
     * [bottomRadius] for shapes 1 to 3, [topLeft] for any other.
     */
    @JvmStatic
    fun setCornerRadiusByShape(
        imageData: ImageData2?,
        view: ZRoundedImageView,
        topLeft: Float,
        topRight: Float,
        roundedRadius: Float,
        bottomRadius: Float,
    ) = ViewUtils2.setCornerRadiusByShape(imageData, view, topLeft, topRight, roundedRadius, bottomRadius)
}
