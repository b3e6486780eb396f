/*
 * Models one restaurant card that Gson fills from the JSON keys named in each field's annotation.
 * Every field is nullable and defaults to null, so a key missing from the response leaves its
 * field null. The class also takes part in tracking, click handling, identity and toggle lookup
 * through the types it extends and implements. It overrides verticalSubtitles and id for those
 * interfaces, and it exposes the top-right toggle button as the primary toggle. The nested
 * BottomContainerData supplies the bottom strip's title and gradient.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.PrimaryToggleProvider
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Six fields are var (labelsArray, topContainer, clickAction, isInActive, id, subtitleTagData), so
 * callers can reassign them after parsing. Every other field stays fixed once the card is built.
 * rankValue has no serialized key name, unlike the other constructor fields.
 */
data class V2RestaurantCardType10Data(
    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("labels_array")
    @Expose
    var labelsArray: List<TextData2>? = null,
    @SerializedName("top_container") @Expose var topContainer: TagSnippetData? = null,
    @SerializedName("bottom_right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainerData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("image") @Expose val image: ImageData2? = null,
    @SerializedName("bottom_left_image") val bottomLeftImage: ImageData2? = null,
    @SerializedName("snippet_result_object") @Expose val snippetResponseData: SnippetResponseData? = null,
    @SerializedName("border") @Expose val border: Border? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("is_inactive") @Expose var isInActive: Boolean? = null,
    @SerializedName("is_ad") @Expose val isAd: Boolean? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData2? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("top_right_icon") @Expose val topRightIcon: IconData? = null,
    @SerializedName("header_separator") @Expose val headerSeparator: SnippetConfigSeparatorType? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("subtitle_tag") @Expose var subtitleTagData: TagSnippetData? = null,
    @SerializedName("top_right_toggle_button")
    @Expose
    val rightToggleButton: ToggleButtonData? = null,
    val rankValue: Int? = null
) : BaseTrackingData(), Serializable, ClickableCard, Identifiable, PrimaryToggleProvider {
    // Meets PrimaryToggleProvider by returning rightToggleButton, the value parsed from
    // "top_right_toggle_button". The getter reads that field on every access, so it yields null
    // whenever the key was missing from the response.
    override val primaryToggle: ToggleButtonData?
        get() = rightToggleButton
}
