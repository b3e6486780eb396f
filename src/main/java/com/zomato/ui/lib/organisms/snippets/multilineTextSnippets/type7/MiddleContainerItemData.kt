package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * One tag of a multi line text snippet's middle container: an image beside a title.
 */
class MiddleContainerItemData(
    @Expose @SerializedName("image") val imageData: ImageData2? = null,
    @Expose @SerializedName("title") val titleData: TextData2? = null,
) : Serializable
