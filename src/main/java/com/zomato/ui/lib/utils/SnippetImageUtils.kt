package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Image helpers of the snippets, forwarding to [ViewUtils2].
 */
object SnippetImageUtils {

    /**
     * Rounds the corners of [view] by [imageData]'s shape: [radius1], [radius2] and [radius3] for
     * shapes 1 to 3, [defaultRadius] for any other.
     */
    @JvmStatic
    fun setupImageView(
        imageData: ImageData2?,
        view: ZRoundedImageView,
        defaultRadius: Float,
        radius1: Float,
        radius2: Float,
        radius3: Float,
    ) = ViewUtils2.setCornerRadiusByShape(imageData, view, defaultRadius, radius1, radius2, radius3)
}
