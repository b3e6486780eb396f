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
    override var spanLayoutConfig: SpanLayoutConfig? = null

    init {
        // A default layout config is built here but not kept
        LayoutConfigData()
    }

    override fun getIsEnabled(): Boolean? = null

    override fun getSubtitle(): TextData2? = null

    override fun getIsSelected(): Boolean? = null

    override fun getImage(): ImageData2? = null

    override fun getDescription(): TextData2? = null

    override fun getRatingItems(): List<RatingSnippetItemData>? = null

    override fun getPrimaryToggle(): ToggleButtonData? = null

    override fun getGalleryData(): ZCarouselGalleryRvData? = null

    override fun getSecondaryClickActions(): List<ActionItemData>? = null

    override fun getBorderColor(): ColorData? = null

    override fun getImageData(): ImageData2? = null

    override fun getTitle(): TextData2? = null
}
