/*
 * Describes a restaurant card whose fields Gson fills from the annotated JSON keys, including an
 * optional ExpandableContainerData section. The class adapts these fields to the shared card
 * interfaces. Some interface members are forwarded to constructor values, and others are fixed to
 * null, so callers that read them through those interfaces get nothing. The overriding members are
 * final, so subclasses can add data but cannot change how it maps onto the interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

import java.io.Serializable

/**
 * The JSON key image fills imageData, while the image member below always returns null. The key
 * subtitle1 maps to subtitle, and the key right_button feeds the toggleButton member.
 */
open class V2RestaurantCardDataType11(
    @Expose @SerializedName("title") final override val title: TextData2? = null,
    @Expose @SerializedName("subtitle1") final override val subtitle: TextData2? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData2? = null,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData2? = null,
    @Expose @SerializedName("image") final override val imageData: ImageData2? = null,
    @Expose @SerializedName("top_left_image") val topLeftImageData: ImageData2? = null,
    @Expose @SerializedName("tag1") val topLeftTag: TagSnippetData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("media_carousel") val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @Expose @SerializedName("right_button") val topRightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("vertical_subtitles") final override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("click_action") final override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("expandable_container_data") val expandableContainerData: ExpandableContainerData? = null,
    @Expose @SerializedName("is_inactive") val isInActive: Boolean? = null,
    @Expose @SerializedName("enable_scrolling") var enableScrolling: Boolean? = true,
    shouldAnimateBorder: Boolean = false,
    borderAnimYFactor: Int? = null
) : BaseSnippetData(), Serializable, SnippetItem, SnippetDataProvider, RvDataMarker,
    ToggleButtonProvider, ClickableCard, ScrollDataMarker, ImageDataProvider {

    // This is the only mutable interface member. It starts null and is not read from JSON, so any
    // background color must be assigned after construction.
    final override var bgColor: ColorData? = null

    final override val borderColor: ColorData?
        get() = null

    final override val image: ImageData2?
        get() = null

    // Exposes the rating_snippets list through the interface, returning the same list reference or
    // null.
    final override val ratingItems: List<RatingSnippetItemData>?
        get() = ratingSnippetItemData
    final override val description: TextData2?
        get() = null

    // Always null, even when right_button is present; that button can be reached only through
    // toggleButton.
    final override val primaryToggle: ToggleButtonData?
        get() = null

    init {
        // Default layout config is built but not kept
        LayoutConfigData()
    }



    final override val toggleButton: ToggleButtonData? get() {
        return topRightToggleButton
    }


    final override val isEnabled: Boolean? get() {
        return null
    }

    // Reports the is_inactive flag as the selection state: true, false or null pass through
    // unchanged, so a missing key reads as null.
    final override val isSelected: Boolean? get() {
        return isInActive
    }

}
