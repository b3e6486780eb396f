/*
 * A serializable card model that holds a media carousel, rating items, list items and a scroll
 * flag, and exposes them through CarouselProvider. The badge count comes from carouselPosition and
 * the toggle from the inherited rightToggleButton. Gallery data is always null. The interaction
 * listener sets enableScrolling to false on touch or tap.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ZV2ResCardData15
import java.io.Serializable

class ZV2ResCardCarouselAndListData15(
    override val imageData: ImageData2? = null,
    val mediaCarousel: List<MediaSnippetType1Data>? = null,
    override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    var enableScrolling: Boolean? = null,
    val items: List<SnippetItem>? = null,
) : ZV2ResCardData15(), Serializable, CarouselProvider {

    var carouselPosition: Int? = null
    /**
     * Reading badgeCount returns carouselPosition, so setting the position also changes the badge
     * shown; both are null by default.
     */
    override val badgeCount: Int? get() = carouselPosition
    override val toggleButton: ToggleButtonData? get() = rightToggleButton

    var scrollPosition: Int? = null
    override val ratingItems: List<RatingSnippetItemData>? get() = ratingSnippetItemData
    /**
     * This always returns null; carousel content is exposed only through mediaItems.
     */
    override val galleryData: ZCarouselGalleryRvData? get() = null

    var pageIndex: Int? = null

    override val mediaItems: List<MediaSnippetType1Data>?
        get() = mediaCarousel

    init {
        LayoutConfigData()
    }

}
