/*
 * Holds the data for one image-text snippet: image, title, two subtitles, primary and secondary
 * click actions, rating snippets, and border and background styling. Gson fills the annotated
 * fields from the serialized keys. bgColor is a mutable var with neither @SerializedName nor
 * @Expose, unlike every other property. equals, hashCode and toString are hand-written over the
 * same eleven properties. A property added to the constructor must be added to all three, or equal
 * objects may hash differently and diffs may miss changes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Some serialized keys differ from the property names. For example, "subtitle1" fills subtitleData
 * and "border_width" fills strokeWidth.
 */
class V4ImageTextSnippetDataType17(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("border_width")
    @Expose
    val strokeWidth: Float? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), SnippetItem, Subtitle2DataProvider, BackgroundColorProvider, AnimatableItem {

    /**
     * Compares all eleven properties in turn and returns false at the first mismatch. List
     * properties compare element by element through List.equals, and the Float? fields compare as
     * boxed values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V4ImageTextSnippetDataType17) return false
        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (ratingSnippetItemData != other.ratingSnippetItemData) return false
        if (borderColor != other.borderColor) return false
        if (strokeWidth != other.strokeWidth) return false
        if (cornerRadius != other.cornerRadius) return false
        return bgColor == other.bgColor
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold, where each null property contributes 0. An instance
        // with every property null therefore hashes to 0.
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetItemData?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (strokeWidth?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested values are rendered through their own toString implementations.
     */
    override fun toString(): String {
        return "V4ImageTextSnippetDataType17(imageData=$imageData, titleData=$titleData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, ratingSnippetItemData=$ratingSnippetItemData, borderColor=$borderColor, strokeWidth=$strokeWidth, cornerRadius=$cornerRadius, bgColor=$bgColor)"
    }
}
