/*
 * Holds the data for one image-text snippet. Gson fills the image, click action, title, subtitle
 * and secondary click actions from their JSON keys. The span layout config, background colour and
 * title minimum lines carry no JSON annotations, so they keep their defaults unless set in code.
 * Equality, hashing and the string form are hand-written over all eight constructor properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class ImageTextSnippetDataType41(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    // Int.MIN_VALUE means no minimum was set
    var titleMinLines: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(), SnippetItem, TitleSubtitleData, ImageDataProvider, AnimatableItem,
    BackgroundColorProvider, SpanConfigAware
{
    // Checks identity first, then type, then each constructor property in declaration order,
    // returning false at the first mismatch. State inherited from InteractiveBaseSnippetData takes
    // no part in the comparison.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetDataType41) return false

        if (imageData != other.imageData) return false
        if (clickAction != other.clickAction) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (titleMinLines != other.titleMinLines) return false

        return true
    }

    // Folds the same eight properties that equals compares, so instances that are equal always
    // hash the same. Each step multiplies by 31 and adds the next hash, and a null property adds
    // 0. The Int arithmetic wraps silently on overflow.
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        // titleMinLines is added as its raw value, so the Int.MIN_VALUE default also just wraps
        // the sum. For example, with every other property null the result is 31^7·0 +
        // Int.MIN_VALUE, which is Int.MIN_VALUE.
        result = 31 * result + titleMinLines
        return result
    }

    // Lists every property that equals compares, in the same order.
    override fun toString(): String {
        return "ImageTextSnippetDataType41(imageData=$imageData, clickAction=$clickAction, titleData=$titleData, " +
            "subtitleData=$subtitleData, spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor, " +
            "secondaryClickActions=$secondaryClickActions, titleMinLines=$titleMinLines)"
    }
}
