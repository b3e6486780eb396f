/*
 * Holds the JSON-backed data for one image-and-text snippet card: a picture, title, up to five
 * subtitles, tags, containers, a toggle button and layout hints. Gson fills the annotated fields
 * from a server payload, and the many interfaces it implements let shared list and card code read
 * its image, tags, toggle button, height and span config without knowing the concrete type. Value
 * equality and hashing cover only the primary-constructor properties, so the three JSON fields and
 * maxLines declared in the class body never affect comparison. The selected index a
 * SelectableIndexHolder caller sets is stored in maxLines.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HeightProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.MultiTagProvider
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.TopContainer

import java.io.Serializable

/**
 * Every constructor parameter has a default, so on the JVM Kotlin also emits a no-arg constructor,
 * and Gson can start from these defaults before writing the JSON values. The last six parameters
 * carry no SerializedName or Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation
 * leaves them at their defaults. topContainer reuses the bottom-container type.
 */
class V2ImageTextSnippetDataType16(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("multi_tag") @Expose val multiTagData: MultiTagData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: V2ImageTextSnippetType16BottomContainerData? = null,
    @SerializedName("top_container") @Expose val topContainer: V2ImageTextSnippetType16BottomContainerData? = null,
    @SerializedName("stepper") @Expose val stepper: StepperData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4: TextData? = null,
    @SerializedName("subtitle5") @Expose val subtitle5: TextData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("vertical_subtitles") @Expose override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("right_toggle_button") @Expose val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("bottom_right_tag") @Expose val bottomRightTag: TagData? = null,
    @SerializedName("bottom_left_image") @Expose val bottomLeftImage: ImageData? = null,
    @SerializedName("rating_snippets") @Expose val ratingData: List<RatingSnippetItemData>? = null,
    @SerializedName("top_left_images") @Expose val topLeftImages: List<ImageData>? = null,
    @SerializedName("info_container") @Expose val infoContainer: TopContainer? = null,
    @SerializedName("top_info_container") @Expose val topInfoContainer: TopContainer? = null,
    @SerializedName("overlay_data") @Expose val overlayContainer: V2ImageTextSnippetType16OverlayContainerData? = null,
    @SerializedName("payload") @Expose var restaurantPayload: String? = null,
    var subTitleExtraLineCount: Int = Int.MIN_VALUE,
    var maxContainerHeight: Int = Int.MIN_VALUE,
    var titleLineCount: Int = 0,
    @get:JvmName("heightValue") val height: Int = Int.MIN_VALUE,
    val noOfItemsPerScreen: Float? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(),
    Serializable,
    SnippetItem,
    AnimatableItem,
    TitleSubtitleData,
    ImageDataProvider,
    MultiTagProvider,
    ClickableCard,
    SelectableIndexHolder,
    ToggleButtonProvider,
    HeightProvider,
    SpanConfigAware {

    // HeightProvider reads the "height" field; Int.MIN_VALUE means none was set.
    override fun getHeight(): Int = height

    // MultiTagProvider reads the "multi_tag" field.
    override val tags: MultiTagData?
        get() = multiTagData

    // Declared in the body rather than the constructor, so this field, leftImage and bottomLeftTag
    // are still read from JSON but are left out of equals, hashCode and toString; two cards
    // differing only here compare equal.
    @SerializedName("container1")
    @Expose
    var firstContainer: TopContainer? = null

    @SerializedName("image1")
    @Expose
    var leftImage: ImageData? = null

    @SerializedName("bottom_left_tag")
    @Expose
    var bottomLeftTag: TagData? = null

    // Backing store for selectedIndex and, like the body JSON fields, not part of equality or
    // hashing.
    var maxLines: Int = 0

    // Reads and writes go straight to maxLines, so setting an index of 2 leaves maxLines at 2 and
    // the reverse; nothing else on this class keeps a separate selection.
    override var selectedIndex: Int
        get() = maxLines
        set(value) {
            maxLines = value
        }

    // toggleButton and primaryToggle both return rightToggleButton, so both views of the card
    // always see the same toggle object.
    override val toggleButton: ToggleButtonData? get() = rightToggleButton

    override val primaryToggle get() = rightToggleButton

    // Lists only the primary-constructor properties; firstContainer, leftImage, bottomLeftTag and
    // maxLines do not appear.
    override fun toString(): String {
        return "V2ImageTextSnippetDataType16(imageData=$imageData, " +
                "titleData=$titleData, subtitleData=$subtitleData, " +
                "multiTagData=$multiTagData, bottomContainer=$bottomContainer, " +
                "topContainer=$topContainer, stepper=$stepper, subtitle2=$subtitle2, " +
                "subtitle3=$subtitle3, subtitle4=$subtitle4, " +
                "subtitle5=$subtitle5, actionItemData=$actionItemData, " +
                "cornerRadius=$cornerRadius, verticalSubtitles=$verticalSubtitles, " +
                "rightToggleButton=$rightToggleButton, bottomRightTag=$bottomRightTag, " +
                "bottomLeftImage=$bottomLeftImage, ratingData=$ratingData, " +
                "topLeftImages=$topLeftImages, infoContainer=$infoContainer, " +
                "topInfoContainer=$topInfoContainer, " +
                "overlayContainer=$overlayContainer, restaurantPayload=$restaurantPayload, " +
                "subTitleExtraLineCount=$subTitleExtraLineCount, " +
                "maxContainerHeight=$maxContainerHeight, " +
                "titleLineCount=$titleLineCount, height=$height, " +
                "noOfItemsPerScreen=$noOfItemsPerScreen, " +
                "spanLayoutConfig=$spanLayoutConfig)"
    }

    // Folds each property in the same order equals compares them, using result = 31 * result +
    // part, where a null part adds 0 and overflow wraps silently. Example: imageData null gives 0,
    // titleData hashing to 5 gives 31 * 0 + 5 = 5, and a null subtitleData then gives 31 * 5 + 0 =
    // 155.
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (multiTagData?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (topContainer?.hashCode() ?: 0)
        result = 31 * result + (stepper?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (subtitle3?.hashCode() ?: 0)
        result = 31 * result + (subtitle4?.hashCode() ?: 0)
        result = 31 * result + (subtitle5?.hashCode() ?: 0)
        result = 31 * result + (actionItemData?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (verticalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        result = 31 * result + (bottomRightTag?.hashCode() ?: 0)
        result = 31 * result + (bottomLeftImage?.hashCode() ?: 0)
        result = 31 * result + (ratingData?.hashCode() ?: 0)
        result = 31 * result + (topLeftImages?.hashCode() ?: 0)
        result = 31 * result + (infoContainer?.hashCode() ?: 0)
        result = 31 * result + (topInfoContainer?.hashCode() ?: 0)
        result = 31 * result + (overlayContainer?.hashCode() ?: 0)
        result = 31 * result + (restaurantPayload?.hashCode() ?: 0)
        // Plain Int fields are added by their raw value, so the Int.MIN_VALUE defaults enter the
        // hash directly and wrap as usual.
        result = 31 * result + subTitleExtraLineCount
        result = 31 * result + maxContainerHeight
        result = 31 * result + titleLineCount
        // Uses the height property itself; getHeight returns the same value, so both stay
        // consistent.
        result = 31 * result + height
        // restaurantPayload, the line counts, maxContainerHeight and spanLayoutConfig are var, so
        // changing them after the card is placed in a hash-based collection changes its hash code.
        result = 31 * result + (noOfItemsPerScreen?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        return result
    }

    // Compares the same set of fields that hashCode uses, so equal cards always hash the same; the
    // checks stop at the first mismatch, in declaration order.
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else if (other !is V2ImageTextSnippetDataType16) {
            false
        } else if (imageData != other.imageData) {
            false
        } else if (titleData != other.titleData) {
            false
        } else if (subtitleData != other.subtitleData) {
            false
        } else if (multiTagData != other.multiTagData) {
            false
        } else if (bottomContainer != other.bottomContainer) {
            false
        } else if (topContainer != other.topContainer) {
            false
        } else if (stepper != other.stepper) {
            false
        } else if (subtitle2 != other.subtitle2) {
            false
        } else if (subtitle3 != other.subtitle3) {
            false
        } else if (subtitle4 != other.subtitle4) {
            false
        } else if (subtitle5 != other.subtitle5) {
            false
        } else if (actionItemData != other.actionItemData) {
            false
        } else if (cornerRadius != other.cornerRadius) {
            false
        } else if (verticalSubtitles != other.verticalSubtitles) {
            // The lists in verticalSubtitles, ratingData and topLeftImages compare by element
            // through List equality, so two distinct lists with equal items in the same order
            // match.
            false
        } else if (rightToggleButton != other.rightToggleButton) {
            false
        } else if (bottomRightTag != other.bottomRightTag) {
            false
        } else if (bottomLeftImage != other.bottomLeftImage) {
            false
        } else if (ratingData != other.ratingData) {
            false
        } else if (topLeftImages != other.topLeftImages) {
            false
        } else if (infoContainer != other.infoContainer) {
            false
        } else if (topInfoContainer != other.topInfoContainer) {
            false
        } else if (overlayContainer != other.overlayContainer) {
            false
        } else if (restaurantPayload != other.restaurantPayload) {
            false
        } else if (subTitleExtraLineCount != other.subTitleExtraLineCount) {
            false
        } else if (maxContainerHeight != other.maxContainerHeight) {
            false
        } else if (titleLineCount != other.titleLineCount) {
            false
        } else if (height != other.height) {
            false
        } else if (noOfItemsPerScreen != other.noOfItemsPerScreen) {
            // Reached only when every earlier field matched, so the span config alone then decides
            // the result.
            false
        } else spanLayoutConfig == other.spanLayoutConfig
}
