package com.zomato.ui.lib.organisms.snippets.image.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Gson model of "image_snippet_type_1": a single image.
 */
class ImageSnippetType1Data : BaseSnippetData(), SnippetItem {
    @SerializedName("image")
    @Expose
    val imageData: ImageData2? = null
}
