/*
 * Gson model for the top header's bottom area. Each field is read from the JSON key named in its
 * @SerializedName, and @Expose lets Gson include it when exposure filtering is on. A key missing
 * from the JSON leaves its field null.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class BottomContainerData(
    @Expose
    @SerializedName("id")
    private val id: String? = null,
    @Expose
    @SerializedName("title")
    val title: TextData2? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData2? = null,
    @Expose
    @SerializedName("center_image")
    val centerImage: ImageData2? = null,
    @Expose
    @SerializedName("should_hide_bottom_gradient")
    val shouldHideBottomGradient: Boolean? = null
) : BaseSnippetData(), SnippetItem {
}
