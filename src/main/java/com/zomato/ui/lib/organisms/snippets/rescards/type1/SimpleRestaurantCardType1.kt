/*
 * Describes one restaurant card as a Gson-readable data model. Every constructor field except
 * spanLayoutConfig is tied to a JSON key through @Expose and @SerializedName, and gets a null or
 * false default when that key is absent. The getters at the end re-expose several of those fields
 * under the property names that the implemented provider interfaces require. A view that reads the
 * card through an interface can therefore see values whose JSON keys differ from the property
 * name.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.rescards.ButtonsProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.SubtitleListProvider
import com.zomato.ui.lib.organisms.snippets.rescards.TertiaryDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.TitleDataProvider

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use,
 * which leaves absent keys at these defaults. The rating field accepts either a "rating" or a
 * "tag" key.
 */
data class SimpleRestaurantCardType1(
    @Expose
    @SerializedName("is_inactive")
    val isInActive: Boolean = false,

    @Expose
    @SerializedName("is_ad")
    val isAd: Boolean = false,

    @Expose
    @SerializedName("title")
    override val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitle: TextData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("right_image")
    val rightImageData: ImageData? = null,

    @Expose
    @SerializedName("rightBottomFeatureImage")
    val rightBottomFeatureImage: ImageData? = null,

    @Expose
    @SerializedName("horizontal_subtitles")
    val horizontalSubtitles: List<TextData>? = null,

    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

    @SerializedName("rating", alternate = ["tag"])
    @Expose
    val rating: RatingData? = null,

    @SerializedName("bottom_subtitle")
    @Expose
    val bottomSubtitle: TextData? = null,

    @SerializedName("top_tag")
    @Expose
    val imageTopTagText: TagSnippetData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    override var borderColor: ColorData? = null,

    @SerializedName("action_buttons")
    @Expose
    val actionButtons: List<ButtonData>? = null,

    @SerializedName("info_title")
    @Expose
    val infoTitle: TextData? = null,

    @SerializedName("bottom_tag")
    @Expose
    val cardTagData: TagSnippetData? = null,

    @SerializedName("map_data")
    @Expose
    val mapData: MapData? = null,

    @SerializedName("right_toggle_button")
    @Expose
    val rightToggleButton: ToggleButtonData? = null,

    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null
) : BaseSnippetData(), SnippetDataProvider, SubtitleListProvider, ClickableCard, TitleDataProvider, TertiaryDataProvider, SpanConfigAware, ButtonsProvider {

    // Reports the is_ad flag, not is_inactive: JSON with is_ad true and is_inactive true yields
    // isEnabled true.
    override val isEnabled: Boolean get() = isAd

    // Reports is_inactive, so an inactive card reads as selected through this interface.
    override val isSelected: Boolean get() = isInActive

    // Only horizontal_subtitles feed this list; the vertical ones are exposed separately through
    // verticalSubtitles.
    override val subtitles: List<TextData>? get() = horizontalSubtitles

    // Text under the info_title key serves as the description.
    override val description: TextData? get() = infoTitle

    // Returns the rightBottomFeatureImage key, not the image key; the image key fills imageData
    // instead.
    override val image: ImageData? get() = rightBottomFeatureImage

    override val ratingItems: List<RatingSnippetItemData>? get() = ratingSnippetItemData

    // Taken from bottom_subtitle, so titleData and title hold different JSON values.
    override val titleData: TextData? get() = bottomSubtitle

    // The top_tag snippet doubles as tertiary data.
    override val tertiaryData: TagSnippetData? get() = imageTopTagText

    override val buttons: List<ButtonData>? get() = actionButtons

    override val primaryToggle: ToggleButtonData? get() = rightToggleButton
}
