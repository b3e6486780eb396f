/*
 * Carries one restaurant card's carousel content along with mutable view state. It exposes that
 * content to carousel code through CarouselProvider by mapping the interface properties onto its
 * own fields.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardData11
import java.io.Serializable

/**
 * enableScrolling is a var because the listener sets it to false once the user touches or taps the
 * carousel.
 */
class ZV2ResCardCarouselData11(
    override val imageData: ImageData2? = null,
    val mediaCarousel: List<MediaSnippetType1Data>? = null,
    override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    var enableScrolling: Boolean? = null
) : ZV2ResCardData11(), Serializable, CarouselProvider {
    var selectedPosition: Int? = null
    /**
     * The badge count mirrors selectedPosition, so it stays null until a position has been set.
     */
    override val badgeCount: Int?
        get() = selectedPosition
    override val toggleButton: ToggleButtonData?
        get() = rightToggleButton
    var pageIndex: Int? = null
    override val ratingItems: List<RatingSnippetItemData>?
        get() = ratingSnippetItemData
    /**
     * This card type supplies no gallery data, so callers always get null.
     */
    override val galleryData: ZCarouselGalleryRvData?
        get() = null

    /**
     * This class never sets it; it is left for the view code to write and read.
     */
    var scrollState: Int? = null

    init {
        // A default layout config is built here but not kept
        LayoutConfigData()
    }
}
