package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * An image/video snippet's data as handed to its image tap: the image and its tap action.
 */
data class ImageVideoSnippetType19Data(
    val imageData: ImageData? = null,
    val clickAction: ActionItemData? = null
) : Serializable
