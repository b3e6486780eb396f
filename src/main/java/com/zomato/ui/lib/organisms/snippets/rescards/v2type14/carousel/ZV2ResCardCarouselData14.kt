package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.ZV2ResCardData14
import java.io.Serializable

/**
 * Carousel variant of the card. Every card-level getter below returns null; only the fields
 * declared here carry carousel state.
 */
class ZV2ResCardCarouselData14(
    val mediaCarousel: List<MediaSnippetType1Data>? = null
): ZV2ResCardData14(), Serializable, CarouselProvider {
    var selectedIndex: Int? = null
    /**
     * Mutable state kept on the data object, so it follows the item across view rebinding.
     */
    var isRendered: Boolean = false
    override var badgeCount: Int? = null
    /**
     * Set to false by the gallery listener once the user touches or taps the carousel.
     */
    var autoScrollEnabled: Boolean? = null
    var currentIndex: Int? = null
    override var bgColor: ColorData? = null
    /**
     * Page the top container currently shows while a swipe is in progress; it may run one page
     * ahead of or behind currentIndex until the pager settles.
     */
    var displayedPage: Int? = null
    /**
     * Last ViewPager scroll state reported for this item (ViewPager.SCROLL_STATE_*).
     */
    var scrollState: Int? = null
    /**
     * When true, the delayed action posted after a page is selected is skipped.
     */
    var skipDelayedPageAction: Boolean? = false
    override var spanLayoutConfig: SpanLayoutConfig? = null

    init {
        // A default layout config is built here but not kept
        LayoutConfigData()
    }

    override val isEnabled: Boolean? get() = null

    override val subtitle: TextData2? get() = null

    override val isSelected: Boolean? get() = null

    override val image: ImageData2? get() = null

    override val description: TextData2? get() = null

    override val ratingItems: List<RatingSnippetItemData>? get() = null

    override val primaryToggle: ToggleButtonData? get() = null

    override val galleryData: ZCarouselGalleryRvData? get() = null

    override val secondaryClickActions: List<ActionItemData>? get() = null

    override val borderColor: ColorData? get() = null

    override val imageData: ImageData2? get() = null

    override val title: TextData2? get() = null
}
