package com.zomato.ui.lib.utils

import android.widget.ImageView
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData2

/**
 * Sizes this image from [imageData]'s dp width and height (less its border); the dimension
 * resources [widthRes] and [heightRes] stand in for what the data lacks ([UiLibUtils.setImageDimensions]).
 */
fun ImageView.setConstraintLayoutParam(imageData: ImageData2?, @DimenRes widthRes: Int, @DimenRes heightRes: Int) =
    UiLibUtils.setImageDimensions(this, imageData, widthRes, heightRes)

/**
 * Sizes this image as [setConstraintLayoutParam] does and, when [isRounded], rounds a
 * [ZRoundedImageView] by [cornerRadius] px.
 */
fun ImageView.setImageParams(
    imageData: ImageData2?,
    @DimenRes widthRes: Int,
    @DimenRes heightRes: Int,
    cornerRadius: Float,
    isRounded: Boolean,
) {
    setConstraintLayoutParam(imageData, widthRes, heightRes)
    if (isRounded) (this as? ZRoundedImageView)?.setCornerRadius(cornerRadius)
}
