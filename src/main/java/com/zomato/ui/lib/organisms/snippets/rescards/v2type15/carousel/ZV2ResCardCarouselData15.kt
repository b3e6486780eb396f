/*
 * The same serializable carousel card model without list items. It exposes media, ratings, badge
 * and toggle through CarouselProvider. carouselPosition also serves as the badge count, and
 * gallery data is always null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ZV2ResCardData15
import java.io.Serializable

class ZV2ResCardCarouselData15(
    override val imageData: ImageData2? = null,
    val mediaCarousel: List<MediaSnippetType1Data>? = null,
    override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    var enableScrolling: Boolean? = null,
) : ZV2ResCardData15(), Serializable, CarouselProvider {

    var carouselPosition: Int? = null
    /**
     * Reading badgeCount returns carouselPosition, so setting the position changes the badge too;
     * both start null.
     */
    override val badgeCount: Int? get() = carouselPosition
    override val toggleButton: ToggleButtonData? get() = rightToggleButton

    var scrollPosition: Int? = null
    override val ratingItems: List<RatingSnippetItemData>? get() = ratingSnippetItemData
    /**
     * This always returns null; this model has no gallery data of its own.
     */
    override val galleryData: ZCarouselGalleryRvData? get() = null

    var pageIndex: Int? = null

    init {
        LayoutConfigData()
    }

}
