package com.zomato.ui.lib.utils

import android.widget.ImageView
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader

/**
 * Sizes the image view from [imageData] (its width, height and aspect ratio, less its border);
 * the dimension resources [defaultWidth] and [defaultHeight] stand in for what the data lacks.
 */
fun ImageView.resizeImageToData(imageData: ImageData2?, @DimenRes defaultWidth: Int, @DimenRes defaultHeight: Int) =
    ViewUtils2.applyImageSize(this, imageData, defaultWidth, defaultHeight)

/**
 * Sizes the image view from [imageData]'s aspect ratio, else [aspectRatio], at the size of the
 * dimension resource [defaultImageSize].
 */
fun ImageView.setImageDimensions(imageData: ImageData2?, aspectRatio: Float, @DimenRes defaultImageSize: Int) =
    ViewUtils2.setImageDimensions(this, imageData, aspectRatio, defaultImageSize)

/**
 * Sizes the image view from [imageData]; the dimension resources [defaultWidth] and
 * [defaultHeight] stand in for what the data lacks. A null view is left as it is.
 */
fun ImageView?.setImageDimensions(imageData: ImageData2?, @DimenRes defaultWidth: Int, @DimenRes defaultHeight: Int) =
    ViewUtils2.applyImageSize(this, imageData, defaultWidth, defaultHeight)

/**
 * Loads [imageData]'s image into the view.
 */
fun ImageView.loadImage(imageData: ImageData2?) = ViewUtils2.loadImage(this, imageData)

/**
 * Sizes [imageView] to [width] x [height] px and loads [imageData]'s image (its themed variant when
 * there is one) into it with the loader's transition [type]. A null view is left as it is.
 */
fun setImageData(imageView: ImageView?, imageData: ImageData2?, width: Int, height: Int, type: Int) {
    imageView ?: return
    ViewUtils2.setViewSize(imageView, width, height)
    ZImageLoader.loadUrl(
        imageView, null, imageData?.resolveThemedData()?.url, type, null, -2147483647, -2147483647, null, true
    )
}
