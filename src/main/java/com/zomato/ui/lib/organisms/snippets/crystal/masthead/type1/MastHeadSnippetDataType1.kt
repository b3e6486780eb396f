/*
 * Gson model for the first masthead snippet type; it overrides the shared top image with the value
 * read from the "top_image" key.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseData

data class MastHeadSnippetDataType1(
    @SerializedName("top_image")
    @Expose
    override val topImageData: ImageData? = null
) : MastHeadBaseData()
