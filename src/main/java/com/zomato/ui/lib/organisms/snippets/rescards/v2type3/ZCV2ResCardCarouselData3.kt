/*
 * Carries one restaurant card variant with a media carousel. It fills the abstract members of
 * ZV2ResCardData3 with header, title, subtitles, tags, ratings, toggle, gallery, image and
 * auto-scroll config, and exposes imageData through ImageDataProvider. It adds two auto-scroll
 * flags of its own. Each value defaults to null or false, so any partial card can be built.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

/**
 * Generated equals, hashCode and copy use every constructor parameter, the two flags included.
 * spanLayoutConfig is a var, so reassigning it changes hashCode while the object sits in a hashed
 * collection.
 */
data class ZCV2ResCardCarouselData3(
    override val headerData: HeaderData? = null,
    override val title: TextData? = null,
    override val mediaCarousel: List<MediaSnippetType1Data>? = null,
    override val horizontalSubtitles: List<TextData>? = null,
    override val highlightedLabelItems: VerticalSubtitleListingData? = null,
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override val bottomLeftTag: TagSnippetData? = null,
    override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    override val rightToggleButton: ToggleButtonData? = null,
    override val circularIconData: IconData? = null,
    override val carouselData: ZCarouselGalleryRvData? = null,
    override val id: String? = null,
    override val imageData: ImageData2? = null,
    override val imageBottomRightTag: TagSnippetData? = null,
    override val autoScrollConfig: CarouselScrollConfig? = null,
    val shouldAutoScroll: Boolean = false,
    val initialDelayUsed: Boolean = false
) : ZV2ResCardData3(), ImageDataProvider {
    /**
     * An empty companion lets extension functions be called on the class name itself.
     */
    companion object
}
