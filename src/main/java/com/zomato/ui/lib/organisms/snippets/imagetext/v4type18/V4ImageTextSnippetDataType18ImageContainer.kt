package com.zomato.ui.lib.organisms.snippets.imagetext.v4type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The "image_container" of a type 18 snippet: up to three images laid side by side at one aspect
 * ratio (the view falls back to 1.5 when none is given).
 */
data class V4ImageTextSnippetDataType18ImageContainer(
    @SerializedName("images")
    @Expose
    val images: List<ImageData>? = null,
    @SerializedName("aspect_ratio")
    @Expose
    val aspectRatio: Float? = null
) : Serializable
