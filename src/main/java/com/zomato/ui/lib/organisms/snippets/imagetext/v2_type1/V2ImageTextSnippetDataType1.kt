/*
 * Holds the data for a type 1 image-and-text snippet card, filled from JSON by Gson through the
 * @Expose and @SerializedName keys. Some constructor parameters are plain parameters; the class
 * body copies them into annotated properties, several of which override members of the many
 * provider interfaces it implements. Small getters then expose the same values under other names,
 * and toggles, tags and corner radius reach generic helpers through those interface members.
 * equals, hashCode and toString all cover the same 34 fields in one order, leaving out the mutable
 * UI state held in selectedIndex and animationState.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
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
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer

/**
 * spanLayoutConfig is the only constructor property with no Gson annotations; it is a var, so code
 * can set it after the object is built, while the other fields come from their JSON keys.
 */
class V2ImageTextSnippetDataType1(
    id: String? = null,
    imageData: ImageData? = null,
    clickAction: ActionItemData? = null,
    rightToggleButton: ToggleButtonData? = null,
    topRightToggleButton: ToggleButtonData? = null,
    verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    titleData: TextData? = null,
    subtitleData: TextData? = null,
    rating: RatingData? = null,
    @Expose @SerializedName("rating_snippets") val ratingData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("bottom_rating_snippet") val bottomRatingData: RatingSnippetItemData? = null,
    multiTagData: MultiTagData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTag: TagSnippetData? = null,
    @Expose @SerializedName("tag") val topTag: TagSnippetData? = null,
    @Expose @SerializedName("bottom_right_tag") val bottomRightTag: TagSnippetData? = null,
    @Expose @SerializedName("bottom_left_tag") val bottomLeftTag: TagSnippetData? = null,
    @Expose @SerializedName("bottom_left_image") val bottomLeftImage: ImageData? = null,
    @Expose @SerializedName("top_left_image") val topLeftImage: ImageData? = null,
    @Expose @SerializedName("no_of_items_horizontal") var noOfItemsHorizontal: Double? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("image_tag_bottom_container")
    val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("tag1") val tag1Data: TagSnippetData? = null,
    @Expose @SerializedName("subtitle2") val truncatedSubtitle: TextData? = null,
    @Expose @SerializedName("should_add_margin") val shouldAddMargin: Boolean? = null,
    @Expose @SerializedName("corner_radius") private val cornerRadius: Int? = null,
    @Expose @SerializedName("image_corner_radius") val imageCornerRadiusData: Int? = null,
    @Expose @SerializedName("stroke_color") val strokeColor: ColorData? = null,
    @Expose @SerializedName("should_remove_elevation") val shouldRemoveElevation: Boolean? = null,
    @Expose @SerializedName("subtitle3") val imageBottomSubtitle: TextData? = null,
    @Expose @SerializedName("bottom_gradient") val imageBottomGradient: GradientColorData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData? = null
) : InteractiveBaseSnippetData(),
    SnippetItem,
    TitleSubtitleData,
    MultiTagProvider,
    ImageDataProvider,
    AnimatableItem,
    BackgroundColorProvider,
    SpanConfigAware,
    ClickableCard,
    ToggleButtonProvider,
    SelectableIndexHolder,
    Identifiable,
    IntegerProvider {

    // Backs Identifiable and is read from the "id" key; it is the first field folded into
    // hashCode.
    @Expose
    @SerializedName("id")
    override val id: String? = id

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = imageData

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = clickAction

    // Private, so other code reaches it only through primaryToggle and toggleButton.
    @Expose
    @SerializedName("right_toggle_button")
    private val rightToggleButton: ToggleButtonData? = rightToggleButton

    // Reaches other code through toggleButton, as a fallback, and through topRightToggle.
    @Expose
    @SerializedName("top_right_toggle_button")
    private val topRightToggleButton: ToggleButtonData? = topRightToggleButton

    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = verticalSubtitles

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = titleData

    // JSON keys subtitle1 to subtitle4 land in subtitleData, truncatedSubtitle,
    // imageBottomSubtitle and subtitle4, so the property names do not follow the key numbers.
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = subtitleData

    @Expose
    @SerializedName("rating")
    private val rating: RatingData? = rating

    // Public and also returned through tags for MultiTagProvider, so both names give the same
    // object.
    @Expose
    @SerializedName("multi_tag")
    val multiTagData: MultiTagData? = multiTagData



    // Returns the right toggle only, with no fallback, so it is null whenever right_toggle_button
    // is absent, even if a top right toggle exists.
    override val primaryToggle: ToggleButtonData?
        get() {
        return rightToggleButton
    }

    override val toggleButton: ToggleButtonData?
        get() {
        // Right toggle wins when both are set; with right_toggle_button absent and
        // top_right_toggle_button present, the result is the top right toggle; with both absent it
        // is null.
        return rightToggleButton ?: topRightToggleButton
    }








    override val tags: MultiTagData?
        get() {
        return multiTagData
    }



    // IntegerProvider hands out corner_radius, the same value bgCornerRadius returns; null when
    // the JSON has no such key.
    override fun getInteger(): Int? {
        return cornerRadius
    }

    // Starts at 0 for every new instance and is not part of equals or hashCode, so two snippets
    // that differ only in selection compare equal.
    override var selectedIndex: Int = 0

    /**
     * The state of the top right toggle's animation as the view records it: 0 idle or cancelled,
     * 3 running, 2 ended.
     */
    var animationState: Int = 0

    // The fields under the names the type 1 view reads them by.
    val topRightToggle: ToggleButtonData? get() = topRightToggleButton
    // Returned as parsed, null when rating_snippets is missing; an empty JSON array gives an empty
    // list, not null.
    val ratingSnippets: List<RatingSnippetItemData>? get() = ratingData
    val bottomRatingSnippet: RatingSnippetItemData? get() = bottomRatingData
    // Reads the should_add_margin key even though the name speaks of padding.
    val shouldAddPadding: Boolean? get() = shouldAddMargin
    val bgCornerRadius: Int? get() = cornerRadius
    val imageCornerRadius: Int? get() = imageCornerRadiusData
    val disableElevation: Boolean? get() = shouldRemoveElevation
    val bottomGradient: GradientColorData? get() = imageBottomGradient
    // Passes the Double through with no rounding, so 2.5 stays 2.5 and the caller decides how to
    // use a fraction.
    val spanCount: Double? get() = noOfItemsHorizontal
    val imageBottomTitle: TextData? get() = imageBottomSubtitle
    // Maps to the "tag" key (topTag), not to tag1Data, which holds the "tag1" key.
    val imageTagData: TagSnippetData? get() = topTag

    override fun hashCode(): Int {
        // Folds each field in with the usual multiply-by-31 step, and a null field adds 0. With
        // only id "a" set, result starts at 97 and each later null field multiplies it by 31,
        // wrapping on Int overflow.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        result = 31 * result + (topRightToggleButton?.hashCode() ?: 0)
        result = 31 * result + (verticalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (ratingData?.hashCode() ?: 0)
        result = 31 * result + (bottomRatingData?.hashCode() ?: 0)
        result = 31 * result + (multiTagData?.hashCode() ?: 0)
        result = 31 * result + (topLeftTag?.hashCode() ?: 0)
        result = 31 * result + (topTag?.hashCode() ?: 0)
        result = 31 * result + (bottomRightTag?.hashCode() ?: 0)
        result = 31 * result + (bottomLeftTag?.hashCode() ?: 0)
        result = 31 * result + (bottomLeftImage?.hashCode() ?: 0)
        result = 31 * result + (topLeftImage?.hashCode() ?: 0)
        // Uses the boxed Double hash, so only the value matters, not how it was parsed.
        result = 31 * result + (noOfItemsHorizontal?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        // Unlike the other fields, spanLayoutConfig may be assigned after parsing, and doing so
        // changes the hash; an object stored in a hash-based set or map before that change may no
        // longer be found.
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (imageTagBottomContainer?.hashCode() ?: 0)
        result = 31 * result + (bgGradient?.hashCode() ?: 0)
        result = 31 * result + (tag1Data?.hashCode() ?: 0)
        result = 31 * result + (truncatedSubtitle?.hashCode() ?: 0)
        result = 31 * result + (shouldAddMargin?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (imageCornerRadiusData?.hashCode() ?: 0)
        result = 31 * result + (strokeColor?.hashCode() ?: 0)
        result = 31 * result + (shouldRemoveElevation?.hashCode() ?: 0)
        result = 31 * result + (imageBottomSubtitle?.hashCode() ?: 0)
        result = 31 * result + (imageBottomGradient?.hashCode() ?: 0)
        // animationState and selectedIndex are left out here, as in equals, so changing them never
        // moves the hash.
        result = 31 * result + (subtitle4?.hashCode() ?: 0)
        return result
    }

    // Checks the same fields as hashCode, so equal objects always hash equally; a new field must
    // go into equals, hashCode and toString together.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check lets a subclass instance compare equal to this one if all the listed fields
        // match.
        if (other !is V2ImageTextSnippetDataType1) return false

        // Returns on the first field that differs, so the check order changes only how soon the
        // result comes, not what it is.
        if (id != other.id) return false
        if (imageData != other.imageData) return false
        if (clickAction != other.clickAction) return false
        if (rightToggleButton != other.rightToggleButton) return false
        if (topRightToggleButton != other.topRightToggleButton) return false
        if (verticalSubtitles != other.verticalSubtitles) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (rating != other.rating) return false
        if (ratingData != other.ratingData) return false
        if (bottomRatingData != other.bottomRatingData) return false
        if (multiTagData != other.multiTagData) return false
        if (topLeftTag != other.topLeftTag) return false
        if (topTag != other.topTag) return false
        if (bottomRightTag != other.bottomRightTag) return false
        if (bottomLeftTag != other.bottomLeftTag) return false
        if (bottomLeftImage != other.bottomLeftImage) return false
        if (topLeftImage != other.topLeftImage) return false
        if (noOfItemsHorizontal != other.noOfItemsHorizontal) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        // spanLayoutConfig counts here too, so two snippets parsed from the same JSON differ once
        // only one of them has its layout config set.
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (imageTagBottomContainer != other.imageTagBottomContainer) return false
        if (bgGradient != other.bgGradient) return false
        if (tag1Data != other.tag1Data) return false
        if (truncatedSubtitle != other.truncatedSubtitle) return false
        if (shouldAddMargin != other.shouldAddMargin) return false
        if (cornerRadius != other.cornerRadius) return false
        if (imageCornerRadiusData != other.imageCornerRadiusData) return false
        if (strokeColor != other.strokeColor) return false
        if (shouldRemoveElevation != other.shouldRemoveElevation) return false
        if (imageBottomSubtitle != other.imageBottomSubtitle) return false
        if (imageBottomGradient != other.imageBottomGradient) return false
        if (subtitle4 != other.subtitle4) return false

        return true
    }

    override fun toString(): String {
        // Prints property names, not JSON keys, so ratingData appears here where the JSON carries
        // rating_snippets.
        return "V2ImageTextSnippetDataType1(id=$id, imageData=$imageData, clickAction=$clickAction, rightToggleButton=$rightToggleButton, topRightToggleButton=$topRightToggleButton, verticalSubtitles=$verticalSubtitles, titleData=$titleData, subtitleData=$subtitleData, rating=$rating, ratingData=$ratingData, bottomRatingData=$bottomRatingData, multiTagData=$multiTagData, topLeftTag=$topLeftTag, topTag=$topTag, bottomRightTag=$bottomRightTag, bottomLeftTag=$bottomLeftTag, bottomLeftImage=$bottomLeftImage, topLeftImage=$topLeftImage, noOfItemsHorizontal=$noOfItemsHorizontal, secondaryClickActions=$secondaryClickActions, spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor, imageTagBottomContainer=$imageTagBottomContainer, bgGradient=$bgGradient, tag1Data=$tag1Data, truncatedSubtitle=$truncatedSubtitle, shouldAddMargin=$shouldAddMargin, cornerRadius=$cornerRadius, imageCornerRadiusData=$imageCornerRadiusData, strokeColor=$strokeColor, shouldRemoveElevation=$shouldRemoveElevation, imageBottomSubtitle=$imageBottomSubtitle, imageBottomGradient=$imageBottomGradient, subtitle4=$subtitle4)"
    }
}
