package com.zomato.ui.lib.utils

import android.view.View
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData2

/**
 * [container] and the round [imageView] at [imageSize] px, the image's filter applied when
 * [shouldShowSaturation] ([ImageUtils.setRoundedImageLayout]).
 */
fun setupImageContainer(container: View?, imageView: ZRoundedImageView?, imageData: ImageData2?, imageSize: Int, shouldShowSaturation: Boolean) =
    ImageUtils.setRoundedImageLayout(container, imageView, imageData, imageSize, shouldShowSaturation)
