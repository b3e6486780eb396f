/*
 * Describes one restaurant card as read from JSON by Gson, with each annotated constructor field
 * taking the key named in its SerializedName and the top block nested as TopContainerData. The
 * class then answers the snippet interfaces it implements. A few members forward to those fields,
 * such as the toggle button, rating items and selection flag, and the rest return null. All
 * interface members are final, so subclasses inherit these mappings unchanged, and bgColor is the
 * only one that can be reassigned after construction.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * JSON keys and field names differ: subtitle1 fills subtitle, image fills imageData and
 * right_button fills topRightToggleButton.
 */
open class V2RestaurantCardDataType15(
    @Expose @SerializedName("id") final override val id: String? = null,
    @SerializedName("top_container") @Expose private val topContainerData: TopContainerData? = null,
    @Expose @SerializedName("title") final override val title: TextData? = null,
    @SerializedName(
        "subtitle1"
    ) @Expose final override val subtitle: TextData? = null,
    @SerializedName(
        "subtitle2"
    ) @Expose private val subtitle2Data: TextData? = null,
    @SerializedName(
        "subtitle3"
    ) @Expose private val subtitle3Data: TextData? = null,
    @SerializedName(
        "subtitle4"
    ) @Expose private val subtitle4Data: TextData? = null,
    @SerializedName(
        "subtitle5"
    ) @Expose private val subtitle5Data: TextData? = null,
    @SerializedName(
        "subtitle6"
    ) @Expose private val subtitle6Data: TextData? = null,
    @SerializedName("bottom_separator") @Expose private val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("top_separator") @Expose private val topSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bottom_image") @Expose private val bottomImageData: ImageData2? = null,
    @SerializedName("top_left_image") @Expose private val topLeftImageData: ImageData2? = null,
    @SerializedName("bottom_subtitle") @Expose private val bottomSubtitleData: TextData? = null,
    @SerializedName("image") @Expose final override val imageData: ImageData2? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("media_carousel") @Expose private val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @SerializedName("bg_gradient") @Expose private val bgGradient: GradientColorData? = null,
    @SerializedName("right_button") @Expose val topRightToggleButton: ToggleButtonData? = null,
    @SerializedName("click_action") @Expose final override val clickAction: ActionItemData? = null,
    @SerializedName("right_circular_icon") @Expose private var circularIconData: IconData? = null,
    @SerializedName("snippet_result_object") @Expose private val snippetResultObject: SnippetResponseData? = null,
    val isInActive: Boolean? = false
) : BaseSnippetData(), Serializable, SnippetItem, SnippetDataProvider, RvDataMarker, ToggleButtonProvider, Identifiable, ScrollDataMarker, ImageDataProvider {

    // Always null here, as are description, image, borderColor and primaryToggle, so a card of
    // this type never supplies them through these interfaces.
    final override val isEnabled: Boolean?
        get() = null

    final override val description: TextData?
        get() = null

    // This is separate from imageData: the image key in JSON fills imageData, so this member stays
    // null even when the card has an image.
    final override val image: ImageData2?
        get() = null

    final override val borderColor: ColorData?
        get() = null

    // Starts null and, unlike the other overrides, is a settable var, so callers may assign a
    // colour after parsing.
    final override var bgColor: ColorData? = null

    // Stays null even when right_button is present, because a parsed button reaches callers only
    // through toggleButton.
    final override val primaryToggle: ToggleButtonData?
        get() = null

    // Forwards the right_button field, or null when that key was absent.
    final override val toggleButton: ToggleButtonData?
        get() = topRightToggleButton

    // Forwards the rating_snippets list as parsed: null when the key is absent, and empty when the
    // JSON array is empty.
    final override val ratingItems: List<RatingSnippetItemData>?
        get() = ratingSnippetItemData

    // Reports isInActive, which has no Gson annotations and defaults to false in the constructor,
    // so a card built without it reports false rather than null.
    final override val isSelected: Boolean?
        get() = isInActive

    init {
        // Builds a default layout config; the instance is not kept.
        LayoutConfigData()
    }

}
