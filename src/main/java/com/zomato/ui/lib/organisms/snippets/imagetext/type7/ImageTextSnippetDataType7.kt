/*
 * Holds the content of an image-text snippet: an image, a title, two subtitles, a primary click
 * action and a list of secondary ones, plus a span layout config and a background color. The
 * Gson-annotated fields map JSON keys such as "subtitle1" and "subtitle2". spanLayoutConfig and
 * bgColor carry no annotations and are vars, so they can be assigned after construction. equals,
 * hashCode and toString all cover the same eight fields, which keeps them consistent with each
 * other.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class ImageTextSnippetDataType7(
    @Expose @SerializedName("image") override val imageData: ImageData2? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData2? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), SnippetItem, ImageDataProvider, TitleSubtitleData, AnimatableItem,
    BackgroundColorProvider, SpanConfigAware {

    /**
     * Equality is by value over the eight constructor fields, checked one by one. No state from
     * InteractiveBaseSnippetData is compared, so instances that differ only in inherited state
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetDataType7) return false

        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (clickAction != other.clickAction) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    /**
     * Combines the same eight fields in the same order with the multiply-by-31 scheme, a null
     * field adding 0, so objects that equals treats as equal hash alike. With only imageData set,
     * and hashing to 5, the result is 5 times 31 to the seventh power in wrapping Int arithmetic.
     * Reassigning bgColor or spanLayoutConfig changes the hash of an object already stored in a
     * hash-based collection.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageTextSnippetDataType7(imageData=$imageData, titleData=$titleData, clickAction=$clickAction, " +
                "subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, spanLayoutConfig=$spanLayoutConfig, " +
                "bgColor=$bgColor, secondaryClickActions=$secondaryClickActions)"
    }
}
