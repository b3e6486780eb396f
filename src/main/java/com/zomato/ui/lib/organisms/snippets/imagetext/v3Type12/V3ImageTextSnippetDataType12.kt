/*
 * Holds one snippet's content as Gson parses it from JSON, with each constructor property bound to
 * the key in its @SerializedName and marked @Expose. The implemented interfaces let list code read
 * the id, background colour, click actions and corner radius without knowing this concrete type;
 * getInteger is the only path to the corner radius. equals, hashCode and toString are written by
 * hand over the same twenty-two properties in the same order. A property added to the constructor
 * must therefore be added to all three, or two items that differ only in it will compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Every property is nullable and defaults to null, so a JSON object that lacks a key leaves that
 * property null. bgColor and cornerRadius are var and can change after parsing, and cornerRadius
 * is private.
 */
class V3ImageTextSnippetDataType12(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("title1") val title1Data: TextData2? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData2? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData2? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData2? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData2? = null,
    @Expose @SerializedName("subtitle5") val subtitle5Data: TextData2? = null,
    @Expose @SerializedName("subtitle6") val subtitle6Data: TextData2? = null,
    @Expose @SerializedName("image1") val image1Data: ImageData2? = null,
    @Expose @SerializedName("image2") val image2Data: ImageData2? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData2? = null,
    @Expose @SerializedName("bottom_text") val bottomText: String? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("stepper") val stepperData: StepperData? = null,
    @Expose @SerializedName("metadata") val metadata: Any? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("corner_radius") private var cornerRadius: Int? = null,
    @Expose @SerializedName("show_image_gradient") val showImageGradient: Boolean? = null,
    @Expose @SerializedName("top_left_tag") val imageTopLeftTag: TagSnippetData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("rating_snippet") val ratingSnippetItem: RatingSnippetItemData? = null
) : InteractiveBaseSnippetData(),
    Identifiable,
    BackgroundColorProvider,
    IntegerProvider,
    YProvider,
    SnippetItem,
    AnimatableItem {

    // Answers IntegerProvider with the corner radius, so a caller holding only that interface gets
    // null when the JSON had no corner_radius.
    override fun getInteger(): Int? = cornerRadius

    // Returns 0 for every instance, whatever its content.
    fun getViewType(): Int {
        return 0
    }

    // Two instances are equal only when all twenty-two properties are equal, and != treats two
    // nulls as equal. Nested values and lists compare through their own equals, and metadata,
    // typed Any?, compares through whatever runtime object it holds.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType12) return false

        // Checks run in constructor order and return false at the first mismatch.
        if (id != other.id) return false
        if (title1Data != other.title1Data) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (subtitle4Data != other.subtitle4Data) return false
        if (subtitle5Data != other.subtitle5Data) return false
        if (subtitle6Data != other.subtitle6Data) return false
        if (image1Data != other.image1Data) return false
        if (image2Data != other.image2Data) return false
        if (rightImageData != other.rightImageData) return false
        if (bottomText != other.bottomText) return false
        if (bgColor != other.bgColor) return false
        if (stepperData != other.stepperData) return false
        if (metadata != other.metadata) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (cornerRadius != other.cornerRadius) return false
        if (showImageGradient != other.showImageGradient) return false
        if (imageTopLeftTag != other.imageTopLeftTag) return false
        if (ratingSnippetItemData != other.ratingSnippetItemData) return false
        if (ratingSnippetItem != other.ratingSnippetItem) return false

        return true
    }

    // Folds each property's hash in the same order as equals, multiplying by 31 at each step and
    // using 0 for null, so equal instances hash alike. For example, with id "a" (hash 97) and
    // title1Data null, the result after the second step is 31 * 97 + 0 = 3007. Int overflow wraps
    // around without error.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title1Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle5Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle6Data?.hashCode() ?: 0)
        result = 31 * result + (image1Data?.hashCode() ?: 0)
        result = 31 * result + (image2Data?.hashCode() ?: 0)
        result = 31 * result + (rightImageData?.hashCode() ?: 0)
        result = 31 * result + (bottomText?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (stepperData?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (showImageGradient?.hashCode() ?: 0)
        result = 31 * result + (imageTopLeftTag?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetItemData?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetItem?.hashCode() ?: 0)
        return result
    }

    // Prints every property by name in constructor order, including the private cornerRadius, and
    // each nested value appears through its own toString.
    override fun toString(): String {
        return "V3ImageTextSnippetDataType12(" +
                "id=$id, " +
                "title1Data=$title1Data, " +
                "subtitle1Data=$subtitle1Data, " +
                "subtitle2Data=$subtitle2Data, " +
                "subtitle3Data=$subtitle3Data, " +
                "subtitle4Data=$subtitle4Data, " +
                "subtitle5Data=$subtitle5Data, " +
                "subtitle6Data=$subtitle6Data, " +
                "image1Data=$image1Data, " +
                "image2Data=$image2Data, " +
                "rightImageData=$rightImageData, " +
                "bottomText=$bottomText, " +
                "bgColor=$bgColor, " +
                "stepperData=$stepperData, " +
                "metadata=$metadata, " +
                "clickAction=$clickAction, " +
                "secondaryClickActions=$secondaryClickActions, " +
                "cornerRadius=$cornerRadius, " +
                "showImageGradient=$showImageGradient, " +
                "imageTopLeftTag=$imageTopLeftTag, " +
                "ratingSnippetItemData=$ratingSnippetItemData, " +
                "ratingSnippetItem=$ratingSnippetItem" +
                ")"
    }
}
