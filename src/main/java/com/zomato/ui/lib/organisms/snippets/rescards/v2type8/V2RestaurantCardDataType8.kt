/*
 * Describes a restaurant card parsed from JSON by Gson. Each field maps from its snake_case key
 * and defaults to null, so any key may be missing. Besides the parsed fields, the class carries
 * mutable view state that the card's listeners change while it is shown: gallery data, an
 * auto-scroll flag and a set-up flag. These are body properties, so the data class's equals,
 * hashCode, toString and copy ignore them.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerSnippetType6Data
import java.io.Serializable

/**
 * imageData and bgColor override members of ImageDataProvider and BackgroundColorProvider. bgColor
 * is the only constructor property declared var, so it can be replaced after parsing, and that
 * change does count in equals. top_container and bottom_container share the TopContainerData type.
 */
data class V2RestaurantCardDataType8(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("bottom_bg_image") @Expose val bottomBgImage: ImageData? = null,
    @SerializedName("subtitle_image") @Expose val subtitleImage: ImageData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("bottom_right_image") @Expose val bottomRightImage: ImageData? = null,
    @SerializedName("top_left_tag") @Expose val topLeftTag: TagSnippetData? = null,
    @SerializedName("image_tag_top_container") @Expose val imageTagTopContainer: ImageTagBottomContainer? = null,
    @SerializedName("image_tag_bottom_container") @Expose val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("media_carousel") @Expose val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @SerializedName("right_button") @Expose val topRightToggleButton: ToggleButtonData? = null,
    @SerializedName("top_container") @Expose val topContainerData: TopContainerData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainerData: TopContainerData? = null,
    @SerializedName("price_box_container") @Expose val priceBoxContainer: PriceBoxContainer? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("bottom_tag") @Expose val bottomTagData: TagSnippetData? = null,
    @SerializedName("timer_snippet_type_6") @Expose val timerSnippetType6Data: TimerSnippetType6Data? = null
) : BaseSnippetData(), Serializable, SnippetItem, CarouselProvider, ToggleButtonProvider, ScrollDataMarker,
    BackgroundColorProvider, ImageDataProvider, RvDataMarker {

    // Not read from JSON; CarouselInteractionListener clears its shouldAutoScroll when a gallery
    // item is tapped.
    override var galleryData: ZCarouselGalleryRvData? = null

    // Null means not yet decided; CarouselInteractionListener only ever sets it to false, on any
    // carousel touch or item tap.
    var carouselAutoScrollEnabled: Boolean? = null

    // Serves the right_button value through ToggleButtonProvider, so shared code reaches the
    // top-right toggle without knowing this class.
    override val toggleButton: ToggleButtonData?
        get() = topRightToggleButton

    // Always null, so this card supplies no badge count.
    override val badgeCount: Int?
        get() = null

    /** Set once the card's media carousel has been set up for this data; null until then. */
    var carouselInitialised: Boolean? = null
}
