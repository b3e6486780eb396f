/*
 * Holds the data for one type 3 restaurant card and hands it to views through the many provider
 * interfaces it implements. Fields marked with @Expose and @SerializedName take their values from
 * the JSON keys named in the annotations. The fields without annotations are filled through the
 * constructor. Most provider members are read-only getters that return one of the card's own
 * fields under the interface's name. The one piece of state changed after construction through
 * methods is baseAnimData: both setters write it, and switcherConfig reads it back. equals,
 * hashCode and toString are written by hand over every constructor parameter, in the same order in
 * all three.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.application.services.partner.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.TextProvider
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.TextStripData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ActionDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.ColorProvider
import com.zomato.ui.lib.organisms.snippets.rescards.DataListProvider
import com.zomato.ui.lib.organisms.snippets.rescards.DimensionProvider
import com.zomato.ui.lib.organisms.snippets.rescards.DismissibleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ItemListProvider
import com.zomato.ui.lib.organisms.snippets.rescards.MultiTagProvider
import com.zomato.ui.lib.organisms.snippets.rescards.SecondaryDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.Subtitle2Provider
import com.zomato.ui.lib.organisms.snippets.rescards.SubtitleListProvider
import com.zomato.ui.lib.organisms.snippets.rescards.TertiaryDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.TextStripProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherConfig
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherConfigHolder
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherState
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every constructor parameter is optional, and most default to null. The exceptions:
 * shouldDisableBottomResAnim defaults to false, ratingSize to
 * RATING_DIMEN_TYPES.DEFAULT_RATING_SIZE, and currentSelectedPage and nextSelectedPage to 0.
 * verticalSubtitleSpacing and defaultSubtitlePrefixImageSize hold R.dimen resource ids, not pixel
 * sizes, so a reader must resolve them through resources before using them as lengths. Fields
 * declared var (bgColor, borderColor, spanLayoutConfig, baseAnimData, id, circularIconData,
 * bottomSeparator, restaurantPayload) can be reassigned after construction. Because all of them
 * feed equals and hashCode, reassigning one changes how the card compares and hashes.
 */
class V2RestaurantCardDataType3(
    @Expose @SerializedName("is_inactive") override val isInActive: Boolean? = null,
    @Expose @SerializedName("header") private val headerData: HeaderData? = null,
    @Expose @SerializedName("title") override val title: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2: TextData? = null,
    @Expose @SerializedName("subtitle3") private val subtitle3: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("top_right_tag") override val imageTopTagText: TagData? = null,
    @Expose @SerializedName("top_left_tag") override val imageTopLeftTag: TagData? = null,
    @Expose @SerializedName("top_container") private val topContainer: TopContainer? = null,
    @Expose @SerializedName("bottom_right_tag") override val imageBottomRightTag: TagData? = null,
    @Expose @SerializedName("bottom_left_tag") private val bottomLeftTag: TagData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("top_tags") override val topTags: List<TagData>? = null,
    @Expose @SerializedName("bottom_tags") override val bottomTags: List<TagData>? = null,
    @Expose @SerializedName("info_title") override val infoTitle: TextData? = null,
    @Expose @SerializedName("map_data") private val mapData: MapData? = null,
    @Expose @SerializedName("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("multi_tag") override val multiTagData: MultiTagData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override var borderColor: ColorData? = null,
    @Expose @SerializedName("separator_color") override val separatorColor: ColorData? = null,
    override val isAd: Boolean? = null,
    val rating: RatingData? = null,
    override val rightBottomFeatureImage: ImageData? = null,
    @Expose @SerializedName("right_button") override val rightToggleButton: ToggleButtonData? = null,
    override val ratingSize: String = RATING_DIMEN_TYPES.DEFAULT_RATING_SIZE,
    override var baseAnimData: SwitcherConfig? = null,
    @Expose @SerializedName("text_strip") override val textStripData: TextStripData? = null,
    @Expose @SerializedName("image_tag_bottom_container") private val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName("media_carousel") private val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @Expose @SerializedName("auto_scroll_config") private val autoScrollConfig: CarouselScrollConfig? = null,
    @Expose @SerializedName("should_disable_bottom_items_animation")
    override val shouldDisableBottomResAnim: Boolean? = false,
    @Expose @SerializedName("bottom_horizontal_subtitles") override val horizontalSubtitles: List<TextData>? = null,
    @Expose @SerializedName("highlight_label") private val highlightedLabel: TextData? = null,
    @Expose @SerializedName("highlight_labels") private val highlightedLabelItems: VerticalSubtitleListingData? = null,
    @Expose @SerializedName("right_circular_icon") var circularIconData: IconData? = null,
    @Expose @SerializedName("bottom_separator") var bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("top_right_button") private val topRightButton: ButtonData? = null,
    @Expose @SerializedName("tooltip") private val toolTipDataContainer: ZTooltipDataContainer? = null,
    override val verticalSubtitleSpacing: Int = R.dimen.size_6,
    override val defaultSubtitlePrefixImageSize: Int = R.dimen.dimen_16,
    override val currentSelectedPage: Int? = 0,
    private val nextSelectedPage: Int? = 0,
    private val pagerScrollState: Int? = null,
    override val carouselData: ZCarouselGalleryRvData? = null,
    val enableScrolling: Boolean? = null,
    val lastPageDependentDataPosition: Int? = null,
    @Expose @SerializedName("bottom_subtitle_1") private val bottomSubtitle1: TextData? = null,
    @Expose @SerializedName("payload") private var restaurantPayload: String? = null,
    @Expose @SerializedName("bottom_left_tooltip") private val bottomLeftTooltip: TooltipDataType2? = null,
    @Expose @SerializedName("snippet_result_object") private val snippetResultObject: SnippetResponseData? = null,
    @Expose @SerializedName("subtitle4") private val subtitle4: TextData? = null,
    @Expose @SerializedName("bottom_subtitle_2") private val bottomSubtitle2: TextData? = null
) : BaseSnippetData(), SnippetDataProvider, ClickableCard, DismissibleProvider, SecondaryDataProvider,
        TertiaryDataProvider, ActionDataProvider, SubtitleListProvider, Identifiable, SpanConfigAware, DataListProvider,
        ItemListProvider, TextProvider, DimensionProvider, RvDataMarker, ScrollDataMarker, SwitcherConfigHolder,
        MultiTagProvider, Subtitle2Provider, ColorProvider, TextStripProvider, CarouselProvider, ToggleButtonProvider,
        SelectableIndexHolder, ResCardType3DataProvider {

    // Stores the given switcher state as the card's base animation data, and a null argument
    // clears it. SwitcherState<*> is assigned straight into a SwitcherConfig? field, so it is a
    // SwitcherConfig. setSwitcherState writes the same field, so whichever setter ran last decides
    // what switcherConfig returns.
    override fun setBaseAnimData(state: SwitcherState<*>?) {
        baseAnimData = state
    }

    // Starts at 0 and is the only mutable member left out of equals, hashCode and toString. Two
    // cards that differ only in selectedIndex therefore compare equal, and any comparison based on
    // equals will not see a change to it.
    override var selectedIndex: Int = 0
    // toggleButton and primaryToggle both return rightToggleButton, read from the "right_button"
    // key. A change to that field shows up through both interfaces.
    override val toggleButton: ToggleButtonData?
        get() = rightToggleButton

    // The generic provider members point at the type 3 fields under their own names, as in
    // ZV2ResCardData3.
    override val image: ImageData?
        get() = rightBottomFeatureImage
    // description is the first subtitle, the one read from the "subtitle1" key, not subtitle2 or
    // subtitle3.
    override val description: TextData?
        get() = subtitle
    // Passes the list from "rating_snippets" through unchanged, so an absent key yields null, not
    // an empty list.
    override val ratingItems: List<RatingSnippetItemData>?
        get() = ratingSnippetItemData
    // color returns the separator color. bgColor and borderColor are exposed only under their own
    // names.
    override val color: ColorData?
        get() = separatorColor
    // items returns the bottom tags and itemList, two members below, returns the top tags.
    // Swapping them would move the tag rows between the top and bottom of the card.
    override val items: List<TagData>?
        get() = bottomTags
    override val itemList: List<TagData>?
        get() = topTags
    override val tags: MultiTagData?
        get() = multiTagData
    // secondaryData is the top-left tag, tertiaryData the top-right tag, and actionData the
    // bottom-right tag. The bottom-left tag has no provider member here.
    override val secondaryData: TagData?
        get() = imageTopLeftTag
    override val tertiaryData: TagData?
        get() = imageTopTagText
    override val actionData: TagData?
        get() = imageBottomRightTag
    // Returns the strip parsed from "text_strip". It is the same object as textStripData, so
    // either name gives the same reference.
    override val textStrip: TextStripData?
        get() = textStripData
    override val primaryToggle: ToggleButtonData?
        get() = rightToggleButton
    // galleryData is the constructor-supplied carouselData. The "media_carousel" list from JSON is
    // a separate field and is not returned here.
    override val galleryData: ZCarouselGalleryRvData?
        get() = carouselData
    // badgeCount reports the current pager page. It is 0 unless the constructor was given another
    // value or null.
    override val badgeCount: Int?
        get() = currentSelectedPage
    // isEnabled returns isAd, which has no JSON key, so it stays null unless the caller passes it
    // to the constructor.
    override val isEnabled: Boolean?
        get() = isAd
    // isSelected returns isInActive, read from "is_inactive". A true value here means the card was
    // sent as inactive.
    override val isSelected: Boolean?
        get() = isInActive
    // Reads back whatever setBaseAnimData or setSwitcherState last stored, or the constructor
    // value if neither setter has been called.
    override val switcherConfig: SwitcherConfig?
        get() = baseAnimData
    // subtitles comes from "bottom_horizontal_subtitles", not from the vertical subtitle list.
    override val subtitles: List<TextData>?
        get() = horizontalSubtitles
    // dismissible returns the flag from "should_disable_bottom_items_animation". With the default
    // it is false, not null, when the key is absent and the constructor default is used.
    override val dismissible: Boolean?
        get() = shouldDisableBottomResAnim
    // minDimension and maxDimension are the two resource ids from the constructor: R.dimen.size_6
    // and R.dimen.dimen_16 by default. The code sets no ordering between them.
    override val minDimension: Int
        get() = verticalSubtitleSpacing
    override val maxDimension: Int
        get() = defaultSubtitlePrefixImageSize
    // text is the rating size string, non-null because ratingSize has a non-null type and a
    // default.
    override val text: String?
        get() = ratingSize

    // Same effect as setBaseAnimData, but it takes a non-null state, so this path cannot clear the
    // stored value.
    override fun setSwitcherState(switcherState: SwitcherState<*>) {
        baseAnimData = switcherState
    }

    // An identity check returns early. Then the type check rejects anything that is not this
    // class, and the class is final by Kotlin default, so subclasses never reach the field checks.
    // Each field is then compared with ==, which calls that type's equals and treats two nulls as
    // equal, so the result depends on every nested data class having its own equals. The first
    // mismatch returns false at once.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2RestaurantCardDataType3) return false

        if (isInActive != other.isInActive) return false
        if (headerData != other.headerData) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (subtitle2 != other.subtitle2) return false
        if (subtitle3 != other.subtitle3) return false
        if (imageData != other.imageData) return false
        if (verticalSubtitles != other.verticalSubtitles) return false
        if (imageTopTagText != other.imageTopTagText) return false
        if (imageTopLeftTag != other.imageTopLeftTag) return false
        if (topContainer != other.topContainer) return false
        if (imageBottomRightTag != other.imageBottomRightTag) return false
        if (bottomLeftTag != other.bottomLeftTag) return false
        if (clickAction != other.clickAction) return false
        // spanLayoutConfig is set from outside after construction. Two cards with the same content
        // but different span settings compare unequal.
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (topTags != other.topTags) return false
        if (bottomTags != other.bottomTags) return false
        if (infoTitle != other.infoTitle) return false
        if (mapData != other.mapData) return false
        if (ratingSnippetItemData != other.ratingSnippetItemData) return false
        if (multiTagData != other.multiTagData) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (separatorColor != other.separatorColor) return false
        if (isAd != other.isAd) return false
        if (rating != other.rating) return false
        if (rightBottomFeatureImage != other.rightBottomFeatureImage) return false
        if (rightToggleButton != other.rightToggleButton) return false
        if (ratingSize != other.ratingSize) return false
        // Switcher state takes part in equality, so calling setSwitcherState or setBaseAnimData
        // with a different state makes a card unequal to a copy taken before the call.
        if (baseAnimData != other.baseAnimData) return false
        if (textStripData != other.textStripData) return false
        if (imageTagBottomContainer != other.imageTagBottomContainer) return false
        if (mediaCarousel != other.mediaCarousel) return false
        if (autoScrollConfig != other.autoScrollConfig) return false
        if (shouldDisableBottomResAnim != other.shouldDisableBottomResAnim) return false
        if (horizontalSubtitles != other.horizontalSubtitles) return false
        if (highlightedLabel != other.highlightedLabel) return false
        if (highlightedLabelItems != other.highlightedLabelItems) return false
        if (circularIconData != other.circularIconData) return false
        if (bottomSeparator != other.bottomSeparator) return false
        // id is a var read from the "id" key. Reassigning it alters both equality and the hash.
        if (id != other.id) return false
        if (topRightButton != other.topRightButton) return false
        if (toolTipDataContainer != other.toolTipDataContainer) return false
        if (verticalSubtitleSpacing != other.verticalSubtitleSpacing) return false
        if (defaultSubtitlePrefixImageSize != other.defaultSubtitlePrefixImageSize) return false
        if (currentSelectedPage != other.currentSelectedPage) return false
        if (nextSelectedPage != other.nextSelectedPage) return false
        if (pagerScrollState != other.pagerScrollState) return false
        if (carouselData != other.carouselData) return false
        if (enableScrolling != other.enableScrolling) return false
        if (lastPageDependentDataPosition != other.lastPageDependentDataPosition) return false
        if (bottomSubtitle1 != other.bottomSubtitle1) return false
        // The raw payload string is compared as text, so two cards that differ only in this string
        // are not equal.
        if (restaurantPayload != other.restaurantPayload) return false
        if (bottomLeftTooltip != other.bottomLeftTooltip) return false
        if (snippetResultObject != other.snippetResultObject) return false
        if (subtitle4 != other.subtitle4) return false
        if (bottomSubtitle2 != other.bottomSubtitle2) return false

        // Reached only when every constructor field matched. selectedIndex was never checked.
        return true
    }

    // Combines the fields in the same order as equals with the usual multiply-by-31-and-add step,
    // so equal cards always get equal hashes. A null field adds 0. Example: with isInActive = true
    // the seed is 1231, true's Boolean hash. If headerData is null, the next step gives 1231 * 31
    // + 0 = 38161. Int arithmetic wraps on overflow without error, which is expected here.
    override fun hashCode(): Int {
        var result = isInActive?.hashCode() ?: 0
        result = 31 * result + (headerData?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (subtitle3?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (verticalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (imageTopTagText?.hashCode() ?: 0)
        result = 31 * result + (imageTopLeftTag?.hashCode() ?: 0)
        result = 31 * result + (topContainer?.hashCode() ?: 0)
        result = 31 * result + (imageBottomRightTag?.hashCode() ?: 0)
        result = 31 * result + (bottomLeftTag?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (topTags?.hashCode() ?: 0)
        result = 31 * result + (bottomTags?.hashCode() ?: 0)
        result = 31 * result + (infoTitle?.hashCode() ?: 0)
        result = 31 * result + (mapData?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetItemData?.hashCode() ?: 0)
        result = 31 * result + (multiTagData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (separatorColor?.hashCode() ?: 0)
        result = 31 * result + (isAd?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (rightBottomFeatureImage?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        // No null fallback here, because ratingSize is non-null and always contributes the hash of
        // its string.
        result = 31 * result + ratingSize.hashCode()
        result = 31 * result + (baseAnimData?.hashCode() ?: 0)
        result = 31 * result + (textStripData?.hashCode() ?: 0)
        result = 31 * result + (imageTagBottomContainer?.hashCode() ?: 0)
        result = 31 * result + (mediaCarousel?.hashCode() ?: 0)
        result = 31 * result + (autoScrollConfig?.hashCode() ?: 0)
        result = 31 * result + (shouldDisableBottomResAnim?.hashCode() ?: 0)
        result = 31 * result + (horizontalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (highlightedLabel?.hashCode() ?: 0)
        result = 31 * result + (highlightedLabelItems?.hashCode() ?: 0)
        result = 31 * result + (circularIconData?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (topRightButton?.hashCode() ?: 0)
        result = 31 * result + (toolTipDataContainer?.hashCode() ?: 0)
        // These resource ids are non-null Ints, so they are added as their own value. An Int's
        // hash is the Int itself.
        result = 31 * result + (verticalSubtitleSpacing)
        result = 31 * result + (defaultSubtitlePrefixImageSize)
        // currentSelectedPage defaults to 0, so by default it adds 0, the same as a null would.
        result = 31 * result + (currentSelectedPage?.hashCode() ?: 0)
        result = 31 * result + (nextSelectedPage?.hashCode() ?: 0)
        result = 31 * result + (pagerScrollState?.hashCode() ?: 0)
        result = 31 * result + (carouselData?.hashCode() ?: 0)
        result = 31 * result + (enableScrolling?.hashCode() ?: 0)
        result = 31 * result + (lastPageDependentDataPosition?.hashCode() ?: 0)
        result = 31 * result + (bottomSubtitle1?.hashCode() ?: 0)
        // restaurantPayload is a var, so a card whose payload is reassigned after being placed in
        // a hash-based collection will hash differently. Lookups for it may then fail.
        result = 31 * result + (restaurantPayload?.hashCode() ?: 0)
        result = 31 * result + (bottomLeftTooltip?.hashCode() ?: 0)
        result = 31 * result + (snippetResultObject?.hashCode() ?: 0)
        result = 31 * result + (subtitle4?.hashCode() ?: 0)
        result = 31 * result + (bottomSubtitle2?.hashCode() ?: 0)
        return result
    }

    // Builds one string with every constructor field in declaration order. Nested objects print
    // through their own toString, so the output can be large for cards with carousels or rating
    // lists. It includes the raw payload and the snippet result object as they are.
    override fun toString(): String {
        return "V2RestaurantCardDataType3(isInActive=$isInActive, headerData=$headerData, title=$title, subtitle=$subtitle, subtitle2=$subtitle2, subtitle3=$subtitle3, imageData=$imageData, verticalSubtitles=$verticalSubtitles, imageTopTagText=$imageTopTagText, imageTopLeftTag=$imageTopLeftTag, topContainer=$topContainer, imageBottomRightTag=$imageBottomRightTag, bottomLeftTag=$bottomLeftTag, clickAction=$clickAction, spanLayoutConfig=$spanLayoutConfig, topTags=$topTags, bottomTags=$bottomTags, infoTitle=$infoTitle, mapData=$mapData, ratingSnippetItemData=$ratingSnippetItemData, multiTagData=$multiTagData, bgColor=$bgColor, borderColor=$borderColor, separatorColor=$separatorColor, isAd=$isAd, rating=$rating, rightBottomFeatureImage=$rightBottomFeatureImage, rightToggleButton=$rightToggleButton, ratingSize=$ratingSize, baseAnimData=$baseAnimData, textStripData=$textStripData, imageTagBottomContainer=$imageTagBottomContainer, mediaCarousel=$mediaCarousel, autoScrollConfig=$autoScrollConfig, shouldDisableBottomResAnim=$shouldDisableBottomResAnim, horizontalSubtitles=$horizontalSubtitles, highlightedLabel=$highlightedLabel, highlightedLabelItems=$highlightedLabelItems, circularIconData=$circularIconData, bottomSeparator=$bottomSeparator, id=$id, topRightButton=$topRightButton, toolTipDataContainer=$toolTipDataContainer, verticalSubtitleSpacing=$verticalSubtitleSpacing, defaultSubtitlePrefixImageSize=$defaultSubtitlePrefixImageSize, currentSelectedPage=$currentSelectedPage, nextSelectedPage=$nextSelectedPage, pagerScrollState=$pagerScrollState, carouselData=$carouselData, enableScrolling=$enableScrolling, lastPageDependentDataPosition=$lastPageDependentDataPosition, bottomSubtitle1=$bottomSubtitle1, restaurantPayload=$restaurantPayload, bottomLeftTooltip=$bottomLeftTooltip, snippetResultObject=$snippetResultObject, subtitle4=$subtitle4, bottomSubtitle2=$bottomSubtitle2)"
    }

}
