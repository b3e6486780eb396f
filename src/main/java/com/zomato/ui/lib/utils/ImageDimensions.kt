package com.zomato.ui.lib.utils

import android.content.Context
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The size an image of a card should be loaded at: the card takes [snippetWidth] of the
 * [itemsPerScreen] cards that fill the screen width, and the height follows from [aspectRatio]
 * (width / height). E.g. a 1080 px screen with 2.5 cards per screen and ratio 1.5 gives 432 x 288.
 */
fun getImageDimension(
    context: Context,
    snippetWidth: Int,
    itemsPerScreen: Float,
    aspectRatio: Float
): SimpleImageDimension {
    val width = (ViewUtils2.getScreenWidth(context) * snippetWidth.coerceAtLeast(1) / itemsPerScreen).toInt()
    val height = if (aspectRatio > 0f) (width / aspectRatio).toInt() else Int.MIN_VALUE
    return SimpleImageDimension(width, height)
}
