/*
 * Holds the image-timer snippet's parsed content (top container, items, background colour)
 * together with carousel and pager state. It exposes that state through the interfaces it
 * implements: the carousel reads galleryData, and badgeCount reports the current page.
 */
package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselProvider

data class ImageTimerSnippetType1Data(
    @SerializedName("top_container") @Expose val topContainerData: TopContainerData? = null,
    @SerializedName("items") @Expose val items: List<ImageTimerSnippetType1ContainerData>? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    val carouselData : ZCarouselGalleryRvData?,
    val currentSelectedPage : Int?,
    val nextSelectedPage : Int?,
    val pagerScrollState : Int?,
    var enableScrolling: Boolean?,
    val lastPageDependentDataPosition: Int?
): BaseSnippetData(), SnippetItem, CarouselProvider, AnimatableItem {


    /**
     * Returns a page index, not a count, and is null when no page is set.
     */
    override val badgeCount: Int? get() {
        return currentSelectedPage
    }

    override val galleryData: ZCarouselGalleryRvData? get() {
        return carouselData
    }

}
