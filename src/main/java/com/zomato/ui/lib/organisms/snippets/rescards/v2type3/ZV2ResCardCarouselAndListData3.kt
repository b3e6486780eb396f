package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Equality compares imageData and items only; items may be null. The carousel's items are held as
 * carouselItems (JSON key "items") because the inherited items is the card's bottom tag list.
 */
data class ZV2ResCardCarouselAndListData3(
    override val imageData: ImageData2? = null,
    @SerializedName("items") val carouselItems: List<SnippetItem>? = null,
) : ZV2ResCardData3(), ImageDataProvider
