/*
 * Holds one snippet's content parsed from JSON with Gson. Each annotated constructor field maps to
 * the named key, and a key left out of the JSON leaves its field at the null default. Several
 * fields are private and reach views only through the interface properties in the class body,
 * which rename them. For example, the key "info_title" is read as subtitle and "subtitle1" as
 * description. spanLayoutConfig and the two multiline flags carry no serialization annotations and
 * are mutable, so code can change them after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.SubtitleListProvider
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer

/**
 * Besides the interface properties overridden in the constructor, the body maps private fields
 * onto the remaining interface members. Callers should therefore read subtitles, description and
 * image through those members rather than expect them to match the JSON key names.
 */
data class ImageTextSnippetDataType14(
    @Expose
    @SerializedName("is_inactive")
    private val isInActive: Boolean? = null,

    @Expose
    @SerializedName("is_ad")
    private val isAd: Boolean? = null,

    @Expose
    @SerializedName("title")
    override val title: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    private val subtitle1: TextData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("rating_snippet")
    private val ratingData: RatingSnippetItemData? = null,

    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData? = null,

    @Expose
    @SerializedName("rightBottomFeatureImage")
    private val rightBottomFeatureImage: ImageData? = null,

    @Expose
    @SerializedName("rating")
    private val rating: RatingData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("info_title")
    private val infoTitle: TextData? = null,

    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

    @Expose
    @SerializedName("horizontal_subtitles")
    private val horizontalSubtitles: List<TextData>? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    @Expose
    @SerializedName("tag")
    var tag: TagSnippetData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    override val borderColor: ColorData? = null,

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("rating_snippets")
    private val ratingSnippetItemData: List<RatingSnippetItemData>? = null,

    @Expose
    @SerializedName("image_tag_bottom_container")
    val imageTagBottomContainer: ImageTagBottomContainer? = null,

    @Expose
    @SerializedName("bottom_image")
    val bottomImageData: ImageData? = null,

    @Expose
    @SerializedName("right_toggle_button")
    private val rightToggleButton: ToggleButtonData? = null,

    var isFirstHorizontalSubtitleMultiline: Boolean = false,

    var isHorizontalSubtitlesInMultiLine: Boolean = false

) : BaseSnippetData(), ClickableCard, SpanConfigAware, AnimatableItem, BackgroundColorProvider, SnippetDataProvider,
    SubtitleListProvider {

    // Only the plain "horizontal_subtitles" text list is returned here. The "vertical_subtitles"
    // listing data is exposed separately through verticalSubtitles.
    override val subtitles: List<TextData>? get() = horizontalSubtitles

    // The subtitle member is filled from "info_title", not from "subtitle1".
    override val subtitle: TextData? get() = infoTitle

    // The "subtitle1" text surfaces as the description.
    override val description: TextData? get() = subtitle1

    // The image member returns the right-bottom feature image, not imageData. A caller asking for
    // image therefore gets a different picture than one asking for imageData, which holds the
    // "image" key.
    override val image: ImageData? get() = rightBottomFeatureImage

    // Returns the list from "rating_snippets". The single "rating_snippet" object is reachable
    // only through getRatingSnippetItemData below.
    override val ratingItems: List<RatingSnippetItemData>? get() = ratingSnippetItemData

    // The "right_toggle_button" data is offered as the primary toggle. It stays null when the key
    // is absent.
    override val primaryToggle: ToggleButtonData? get() = rightToggleButton

    // A plain function rather than an override, so it is the one public way to read the single
    // rating snippet kept in the private ratingData field.
    fun getRatingSnippetItemData(): RatingSnippetItemData? = ratingData




    override val isSelected: Boolean? get() = isInActive

    override val isEnabled: Boolean? get() = isAd
}
