/*
 * Models one server-sent list section: a generic list of snippet items together with its header,
 * footer, title, backgrounds, separators, buttons, tags and layout flags, filled in by Gson from
 * the keys named on each property. Callers read the public properties directly, while equals,
 * hashCode and toString give the class value semantics over every constructor property, private
 * ones included, so two sections parsed from the same content compare and hash alike. The
 * properties declared var, including those that implement the item interfaces, can change after
 * parsing, and any such change also changes equality and hash. Because the class is
 * java.io.Serializable, an instance serializes only when its items and nested objects are
 * serializable at run time, which the bounds on T do not require.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorator
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import java.io.Serializable

class SnippetItemListResponse<T>(
    @SerializedName(value = "id", alternate = ["identifier"]) @Expose val id: String? = null,
    @SerializedName("items") @Expose val itemList: List<T>? = null,
    @SerializedName("header") @Expose val header: SnippetHeaderResponseData? = null,
    @SerializedName("show_as_single_snippet") @Expose private val showAsSingleSnippet: Boolean? = null,
    @SerializedName("footer") @Expose val footer: SnippetFooterResponseData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("right_icon") @Expose private val rightIcon: IconData? = null,
    @SerializedName("image") @Expose val titleImage: ImageData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("bg_image") @Expose private val bgImage: ImageData? = null,
    @SerializedName(value = "bg_gradient", alternate = ["gradient"]) @Expose val bgGradient: GradientColorData? = null,
    @SerializedName("separator") @Expose val separator: SnippetConfigSeparator? = null,
    @SerializedName("item_separator") @Expose val itemSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bg_layout") @Expose val bgLayout: BGLayoutModel? = null,
    @SerializedName("footer_bg_layout") @Expose val footerLayout: BGLayoutModel? = null,
    @SerializedName("list_action") @Expose val listAction: ZHorizontalListActionData? = null,
    @SerializedName("disable_title_letter_spacing") @Expose val letterSpacingDisabled: Boolean? = true,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("bottom_tag") @Expose val bottomTag: TagSnippetData? = null,
    @SerializedName("bottom_lottie_button") @Expose private val bottomLottieButton: TagSnippetData? = null,
    @SerializedName("vertical_subtitles") @Expose val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("max_count") @Expose val maxCount: Int? = null,
    @SerializedName("active_position") @Expose private val activePosition: Int? = null,
    @SerializedName("is_checkable") @Expose val checkable: Boolean? = false,
    @SerializedName("collapsed_button_config") @Expose private val collapsedButtonConfig: CollapsedButtonConfig? = null,
    @SerializedName("bottom_right_tag") @Expose val bottomRightTag: TagSnippetData? = null,
    @SerializedName("bottom_tags") @Expose val bottomTags: List<TagSnippetData>? = null,
    @SerializedName("retained_position_item_id") @Expose var retainedPositionId: String? = null,
    @SerializedName("top_image") @Expose val topImage: ImageData? = null,
    @SerializedName("bottom_image") @Expose val bottomImage: ImageData? = null,
    @SerializedName("bottom_text") @Expose private val bottomText: TextData? = null,
    @SerializedName("overlay_top_right_image") @Expose private val overlayTopRightImageData: ImageData? = null,
    @SerializedName("section") @Expose private val sectionData: SectionData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var highlightData: SnippetHighlightData? = null,
    override var border: Border? = null,
    @SerializedName("identity") @Expose override var identificationData: IdentificationData? = null,
    @SerializedName("should_use_container_width_for_visible_cards") @Expose private var shouldUseContainerWidthForVisibleCards: Boolean? = null,
    @SerializedName("disable_custom_cyclic_carousal") @Expose private var disableCustomCyclicCarousal: Boolean? = null
) : BaseTrackingData(), Measurable, ItemDecorator, BackgroundItem, IdentificationDataProvider, Serializable where T : SnippetItem, T : AnimatableItem {

    /** Space above the list (a dimension in dp), as the server sends it. */
    @SerializedName("top_spacing") @Expose var topSpacing: Int? = null
    // The JSON key name, under which callers read the list.
    val items: List<T>? get() = itemList


    // Checks identity first, then walks the constructor properties in declaration order and
    // returns false at the first mismatch. The body property topSpacing is not compared and the
    // superclass is not consulted, so two responses that differ only there count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check uses a star projection because T is erased at run time, so responses with
        // different item types but equal lists (for example, both empty) are equal.
        if (other !is SnippetItemListResponse<*>) return false

        if (id != other.id) return false
        // List equality is element-wise and in order, using each item's own equals; a null list
        // and an empty list are not equal.
        if (itemList != other.itemList) return false
        if (header != other.header) return false
        if (showAsSingleSnippet != other.showAsSingleSnippet) return false
        if (footer != other.footer) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (rightButton != other.rightButton) return false
        if (rightIcon != other.rightIcon) return false
        if (titleImage != other.titleImage) return false
        if (bgColor != other.bgColor) return false
        if (bgImage != other.bgImage) return false
        if (bgGradient != other.bgGradient) return false
        if (separator != other.separator) return false
        if (itemSeparator != other.itemSeparator) return false
        if (bgLayout != other.bgLayout) return false
        if (footerLayout != other.footerLayout) return false
        if (listAction != other.listAction) return false
        if (letterSpacingDisabled != other.letterSpacingDisabled) return false
        if (bottomButton != other.bottomButton) return false
        if (bottomTag != other.bottomTag) return false
        if (bottomLottieButton != other.bottomLottieButton) return false
        if (verticalSubtitles != other.verticalSubtitles) return false
        if (maxCount != other.maxCount) return false
        if (activePosition != other.activePosition) return false
        if (checkable != other.checkable) return false
        if (collapsedButtonConfig != other.collapsedButtonConfig) return false
        if (bottomRightTag != other.bottomRightTag) return false
        if (bottomTags != other.bottomTags) return false
        if (retainedPositionId != other.retainedPositionId) return false
        if (topImage != other.topImage) return false
        if (bottomImage != other.bottomImage) return false
        if (bottomText != other.bottomText) return false
        if (overlayTopRightImageData != other.overlayTopRightImageData) return false
        if (sectionData != other.sectionData) return false
        // These interface properties are var, so an instance can stop equaling another once a
        // caller sets one of them.
        if (topRadius != other.topRadius) return false
        if (bottomRadius != other.bottomRadius) return false
        if (highlightData != other.highlightData) return false
        if (border != other.border) return false
        if (identificationData != other.identificationData) return false
        if (shouldUseContainerWidthForVisibleCards != other.shouldUseContainerWidthForVisibleCards) return false
        if (disableCustomCyclicCarousal != other.disableCustomCyclicCarousal) return false

        // equals and hashCode use exactly the same set of properties, which keeps equal instances
        // hashing equal; a property added to one must also be added to the other.
        return true
    }

    // Folds the same properties as equals with the usual multiplier of 31. Several of them are var
    // (retainedPositionId, topRadius, bottomRadius, highlightData, border, identificationData and
    // the last two flags), so mutating one after the instance is stored as a HashMap key or
    // HashSet element makes it unfindable there.
    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so a missing id starts the
        // fold at 0 rather than throwing.
        var result = id.hashCode()
        // Worked example: with id null and itemList an empty list (whose hash is 1), result here
        // is 31 * 0 + 1 = 1. Int multiplication wraps on overflow without any error.
        result = 31 * result + itemList.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + showAsSingleSnippet.hashCode()
        result = 31 * result + footer.hashCode()
        result = 31 * result + titleData.hashCode()
        result = 31 * result + subtitleData.hashCode()
        result = 31 * result + rightButton.hashCode()
        result = 31 * result + rightIcon.hashCode()
        result = 31 * result + titleImage.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + bgImage.hashCode()
        result = 31 * result + bgGradient.hashCode()
        result = 31 * result + separator.hashCode()
        result = 31 * result + itemSeparator.hashCode()
        result = 31 * result + bgLayout.hashCode()
        result = 31 * result + footerLayout.hashCode()
        result = 31 * result + listAction.hashCode()
        // A Boolean contributes 1231 for true and 1237 for false, so the default
        // letterSpacingDisabled = true adds 1231 where an explicit JSON null adds 0.
        result = 31 * result + letterSpacingDisabled.hashCode()
        result = 31 * result + bottomButton.hashCode()
        result = 31 * result + bottomTag.hashCode()
        result = 31 * result + bottomLottieButton.hashCode()
        result = 31 * result + verticalSubtitles.hashCode()
        result = 31 * result + maxCount.hashCode()
        result = 31 * result + activePosition.hashCode()
        result = 31 * result + checkable.hashCode()
        result = 31 * result + collapsedButtonConfig.hashCode()
        result = 31 * result + bottomRightTag.hashCode()
        result = 31 * result + bottomTags.hashCode()
        result = 31 * result + retainedPositionId.hashCode()
        result = 31 * result + topImage.hashCode()
        result = 31 * result + bottomImage.hashCode()
        result = 31 * result + bottomText.hashCode()
        result = 31 * result + overlayTopRightImageData.hashCode()
        result = 31 * result + sectionData.hashCode()
        result = 31 * result + topRadius.hashCode()
        result = 31 * result + bottomRadius.hashCode()
        result = 31 * result + highlightData.hashCode()
        result = 31 * result + border.hashCode()
        result = 31 * result + identificationData.hashCode()
        result = 31 * result + shouldUseContainerWidthForVisibleCards.hashCode()
        result = 31 * result + disableCustomCyclicCarousal.hashCode()
        // Reordering these steps changes the values produced but still keeps equal instances
        // hashing equal.
        return result
    }

    // Names every constructor property, including the private ones, but not topSpacing; nested
    // objects and each list element appear through their own toString, so a long item list yields
    // a long string.
    override fun toString(): String {
        return "SnippetItemListResponse(id=$id, itemList=$itemList, header=$header, showAsSingleSnippet=$showAsSingleSnippet, footer=$footer, titleData=$titleData, subtitleData=$subtitleData, rightButton=$rightButton, rightIcon=$rightIcon, titleImage=$titleImage, bgColor=$bgColor, bgImage=$bgImage, bgGradient=$bgGradient, separator=$separator, itemSeparator=$itemSeparator, bgLayout=$bgLayout, footerLayout=$footerLayout, listAction=$listAction, letterSpacingDisabled=$letterSpacingDisabled, bottomButton=$bottomButton, bottomTag=$bottomTag, bottomLottieButton=$bottomLottieButton, verticalSubtitles=$verticalSubtitles, maxCount=$maxCount, activePosition=$activePosition, checkable=$checkable, collapsedButtonConfig=$collapsedButtonConfig, bottomRightTag=$bottomRightTag, bottomTags=$bottomTags, retainedPositionId=$retainedPositionId, topImage=$topImage, bottomImage=$bottomImage, bottomText=$bottomText, overlayTopRightImageData=$overlayTopRightImageData, sectionData=$sectionData, topRadius=$topRadius, bottomRadius=$bottomRadius, highlightData=$highlightData, border=$border, identificationData=$identificationData, shouldUseContainerWidthForVisibleCards=$shouldUseContainerWidthForVisibleCards, disableCustomCyclicCarousal=$disableCustomCyclicCarousal)"
    }
}
