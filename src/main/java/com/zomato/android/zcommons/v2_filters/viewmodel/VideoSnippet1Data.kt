package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * A video snippet's data as handed to its image tap: the poster image and its tap action.
 */
data class VideoSnippet1Data(
    val imageData: ImageData? = null,
    val clickAction: ActionItemData? = null
) : Serializable
