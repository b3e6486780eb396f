/*
 * Holds the deserialized data for a restaurant card. Gson fills the annotated constructor
 * properties from their serialized keys. The class then exposes them through the getters of its
 * provider interfaces, often under other names, so shared card code can read it without knowing
 * this type. Several getters change meaning on the way: isSelected returns the is_inactive flag,
 * and text returns the rating size string. Five properties are mutable, and setSwitcherState and
 * outside writes to ratingSize change state after creation. Because equals and hashCode cover all
 * 23 constructor properties, those writes also change equality and hash.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type1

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
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.TextProvider
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.rescards.ButtonsProvider
import com.zomato.ui.lib.organisms.snippets.rescards.BottomContainersProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.DataListProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ItemListProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.TertiaryDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherConfig
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherConfigHolder
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherState

/**
 * Every property has a default, so a key absent from the JSON keeps that default. Most defaults
 * are null; ratingSize is non-null and starts at RATING_DIMEN_TYPES.DEFAULT_RATING_SIZE. isAd,
 * rating, rightBottomFeatureImage, spanLayoutConfig, ratingSize and baseAnimData have no
 * serialized key here. Private properties are reachable only through the interface getters below.
 */
class V2RestaurantCardDataType1(
    @SerializedName("is_inactive") @Expose private val isInActive: Boolean? = null,
    @SerializedName("title") @Expose override val title: TextData? = null,
    @SerializedName("subtitle") @Expose private val subtitleText: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("vertical_subtitles") @Expose override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("bottom_container_items") @Expose private val bottomImageSubtitle: List<ResBottomContainer>? = null,
    @SerializedName("top_right_tag") @Expose private val imageTopTagText: TagSnippetData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("top_tags") @Expose private val topTags: List<TagSnippetData>? = null,
    @SerializedName("bottom_tags") @Expose private val bottomTags: List<TagSnippetData>? = null,
    @SerializedName("info_title") @Expose private val infoTitle: TextData? = null,
    @SerializedName("action_buttons") @Expose private val actionButtons: List<ButtonData>? = null,
    @SerializedName("map_data") @Expose private val mapData: MapData? = null,
    @SerializedName("rating_snippets") @Expose private val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose override var borderColor: ColorData? = null,
    val isAd: Boolean? = null,
    val rating: RatingData? = null,
    val rightBottomFeatureImage: ImageData? = null,
    @SerializedName("right_button") @Expose private val rightToggleButton: ToggleButtonData? = null,
    var ratingSize: String = RATING_DIMEN_TYPES.DEFAULT_RATING_SIZE,
    private var baseAnimData: SwitcherConfig? = null
) : BaseSnippetData(), SnippetDataProvider,
    ClickableCard, BottomContainersProvider, TertiaryDataProvider, SpanConfigAware, ButtonsProvider,
    DataListProvider, ItemListProvider, TextProvider, RvDataMarker, ScrollDataMarker, SwitcherConfigHolder {

    // The assignment compiles because SwitcherState is a SwitcherConfig, and switcherConfig then
    // returns the stored state. baseAnimData feeds equals and hashCode, so after this call the
    // card no longer equals a copy made before it.
    override fun setSwitcherState(state: SwitcherState<*>) {
        baseAnimData = state
    }

    // The toggle read from right_button is offered as the primary toggle.
    override val primaryToggle: ToggleButtonData? get() {
        return rightToggleButton
    }

    // subtitle is served from info_title, not from the subtitle key; the subtitle key comes back
    // through description instead.
    override val subtitle: TextData? get() {
        return infoTitle
    }


    // Callers of text get the rating size string. V2RestaurantCardView.setData resets it to the
    // default before binding, so code bound through that view sees the default.
    override val text: String? get() = ratingSize

    override val buttons: List<ButtonData>? get() = actionButtons

    override val bottomContainers: List<ResBottomContainer>? get() {
        return bottomImageSubtitle
    }

    // image is the right bottom feature image, which differs from imageData, the value read from
    // the image key.
    override val image: ImageData? get() = rightBottomFeatureImage

    // top_tags become itemList and bottom_tags become items. Both lists share a type, so swapping
    // them here would still compile.
    override val itemList: List<TagSnippetData>? get() {
        return topTags
    }

    override val items: List<TagSnippetData>? get() {
        return bottomTags
    }

    override val description: TextData? get() = subtitleText

    // isSelected passes the is_inactive flag through unchanged, null included.
    override val isSelected: Boolean? get() = isInActive

    override val switcherConfig: SwitcherConfig? get() = baseAnimData

    // isEnabled passes isAd through, and isAd has no serialized key.
    override val isEnabled: Boolean? get() = isAd

    // The top_right_tag is exposed as tertiaryData.
    override val tertiaryData: TagSnippetData? get() = imageTopTagText






    override val ratingItems: List<RatingSnippetItemData>? get() {
        return ratingSnippetItemData
    }


    // Lists all 23 properties by field name, except subtitleText, which is labelled subtitle.
    override fun toString(): String {
        return "V2RestaurantCardDataType1(isInActive=$isInActive, title=$title, subtitle=$subtitleText, imageData=$imageData, verticalSubtitles=$verticalSubtitles, bottomImageSubtitle=$bottomImageSubtitle, imageTopTagText=$imageTopTagText, clickAction=$clickAction, spanLayoutConfig=$spanLayoutConfig, topTags=$topTags, bottomTags=$bottomTags, infoTitle=$infoTitle, actionButtons=$actionButtons, mapData=$mapData, ratingSnippetItemData=$ratingSnippetItemData, bgColor=$bgColor, borderColor=$borderColor, isAd=$isAd, rating=$rating, rightBottomFeatureImage=$rightBottomFeatureImage, rightToggleButton=$rightToggleButton, ratingSize=$ratingSize, baseAnimData=$baseAnimData)"
    }

    // Each step multiplies the running value by 31 and adds the next property's hash, with 0 for
    // null. For example, if only ratingSize were non-null with hash h, the result would be 0 up to
    // ratingSize, then h, then 31*h after baseAnimData adds 0.
    override fun hashCode(): Int {
        var result = isInActive?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitleText?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (verticalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (bottomImageSubtitle?.hashCode() ?: 0)
        result = 31 * result + (imageTopTagText?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (topTags?.hashCode() ?: 0)
        result = 31 * result + (bottomTags?.hashCode() ?: 0)
        result = 31 * result + (infoTitle?.hashCode() ?: 0)
        result = 31 * result + (actionButtons?.hashCode() ?: 0)
        result = 31 * result + (mapData?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetItemData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (isAd?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (rightBottomFeatureImage?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        result = 31 * result + ratingSize.hashCode()
        result = 31 * result + (baseAnimData?.hashCode() ?: 0)
        return result
    }

    // Compares the same 23 properties as hashCode, so equal cards share a hash. The first
    // differing property ends the check, and the mutable ones count too.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2RestaurantCardDataType1) return false

        if (isInActive != other.isInActive) return false
        if (title != other.title) return false
        if (subtitleText != other.subtitleText) return false
        if (imageData != other.imageData) return false
        if (verticalSubtitles != other.verticalSubtitles) return false
        if (bottomImageSubtitle != other.bottomImageSubtitle) return false
        if (imageTopTagText != other.imageTopTagText) return false
        if (clickAction != other.clickAction) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (topTags != other.topTags) return false
        if (bottomTags != other.bottomTags) return false
        if (infoTitle != other.infoTitle) return false
        if (actionButtons != other.actionButtons) return false
        if (mapData != other.mapData) return false
        if (ratingSnippetItemData != other.ratingSnippetItemData) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (isAd != other.isAd) return false
        if (rating != other.rating) return false
        if (rightBottomFeatureImage != other.rightBottomFeatureImage) return false
        if (rightToggleButton != other.rightToggleButton) return false
        if (ratingSize != other.ratingSize) return false
        if (baseAnimData != other.baseAnimData) return false

        return true
    }

}
