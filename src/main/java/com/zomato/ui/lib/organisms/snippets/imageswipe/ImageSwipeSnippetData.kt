package com.zomato.ui.lib.organisms.snippets.imageswipe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import java.io.Serializable

/**
 * The images of a swipeable image snippet, one a page.
 */
data class ImageSwipeSnippetData(
    @SerializedName("images")
    @Expose
    val images: List<ImageData2>? = null
) : Serializable
