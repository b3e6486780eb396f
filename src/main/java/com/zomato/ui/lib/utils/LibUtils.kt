package com.zomato.ui.lib.utils

import android.view.View
import android.widget.ImageView
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Image sizing and background helpers of the UI library, forwarding to [ViewUtils2].
 */
object LibUtils {

    /**
     * Sizes [imageView] from [imageData] (width, height and aspect ratio, less its border); the
     * dimension resources [defaultWidth] and [defaultHeight] stand in for what the data lacks.
     */
    @JvmStatic
    fun setImageDimensions(imageView: ImageView?, imageData: ImageData2?, @DimenRes defaultWidth: Int, @DimenRes defaultHeight: Int) =
        ViewUtils2.applyImageSize(imageView, imageData, defaultWidth, defaultHeight)

    /**
     * Sizes [imageView] from [imageData]'s height (else [defaultHeight]) at its aspect ratio, else
     * [aspectRatio].
     */
    @JvmStatic
    fun setImageWithAspectRatio(imageView: ImageView?, imageData: ImageData2?, aspectRatio: Float, @DimenRes defaultHeight: Int) =
        ViewUtils2.applyImageAspectRatio(imageView, imageData, aspectRatio, defaultHeight)

    @JvmStatic
    fun applyImageAspectRatio(imageView: ImageView?, imageData: ImageData2?, aspectRatio: Float, @DimenRes defaultHeight: Int) =
        ViewUtils2.applyImageAspectRatio(imageView, imageData, aspectRatio, defaultHeight)

    /**
     * Draws [gradient] as the background of [view], with corners of [cornerRadius] pixels.
     */
    @JvmStatic
    fun setGradientBackground(view: View, gradient: GradientColorData?, cornerRadius: Int) =
        ViewUtils2.setGradientBackground(view, gradient, cornerRadius = cornerRadius.toFloat())
}
