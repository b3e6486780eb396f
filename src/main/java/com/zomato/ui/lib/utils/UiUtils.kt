package com.zomato.ui.lib.utils

import android.view.View
import android.widget.ImageView
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Snippet helpers of the UI library, forwarding to [ViewUtils2].
 */
object UiUtils {

    /**
     * Sizes [view] from [imageData] (its height, else [defaultHeight], at its aspect ratio, else 1:1)
     * and rounds its corners by [cornerRadius].
     */
    @JvmStatic
    fun loadRoundedImage(view: ZRoundedImageView?, imageData: ImageData2?, cornerRadius: Float, @DimenRes defaultHeight: Int) {
        view ?: return
        ViewUtils2.sizeRoundedImage(view, imageData, 1f, defaultHeight)
        view.setCornerRadius(cornerRadius)
    }

    /**
     * Draws [gradientColor] as the background of [view], with corners of [cornerRadius] pixels.
     */
    @JvmStatic
    fun applyGradientBackground(view: View, gradientColor: GradientColorData?, cornerRadius: Float) =
        ViewUtils2.setGradientBackground(view, gradientColor, cornerRadius = cornerRadius)

    /**
     * Sizes [imageView] from [imageData] ([defaultSize] square where the data has no size) and
     * loads the image into it.
     */
    @JvmStatic
    fun setImageData(imageData: ImageData2?, imageView: ImageView?, @DimenRes defaultSize: Int) =
        ImageUtils.setImage(imageData, imageView, defaultSize)
}
