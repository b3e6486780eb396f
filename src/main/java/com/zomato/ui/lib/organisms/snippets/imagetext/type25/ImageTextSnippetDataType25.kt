/*
 * Holds the content of one image-text snippet. The image, title, subtitle, optional tag, click
 * action and secondary click actions are read from JSON through their serialized keys. The span
 * layout config and background colour are plain mutable properties set in code. The snippet view
 * reads these values through the interfaces the class implements. Equality, hashing and text
 * output are written by hand over all eight properties, so two instances with the same field
 * values compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type25

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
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

/**
 * Only the last two constructor properties are var, and equals and hashCode both include them, so
 * changing either one after the object is stored in a hash-based collection changes its hash.
 */
class ImageTextSnippetDataType25(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("tag") @Expose val tagData: TagSnippetData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(),
    SnippetItem,
    ImageDataProvider,
    TitleSubtitleData,
    AnimatableItem,
    BackgroundColorProvider,
    SpanConfigAware {

    // Setters and getters for spanLayoutConfig


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so this check admits only instances of this exact
        // type.
        if (other !is ImageTextSnippetDataType25) return false

        // Each != is null-safe, so two nulls count as equal, and the list of secondary actions is
        // compared element by element in order.
        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (clickAction != other.clickAction) return false
        if (subtitleData != other.subtitleData) return false
        if (tagData != other.tagData) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are combined in the same order as equals, and a null field adds 0. With only
        // titleData set to hash h, the result becomes h at the second step and is then multiplied
        // by 31 six more times, giving h·31^6 with Int overflow wrapping.
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageTextSnippetDataType25(imageData=$imageData, titleData=$titleData, clickAction=$clickAction, subtitleData=$subtitleData, tagData=$tagData, secondaryClickActions=$secondaryClickActions, spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor)"
    }
}
