/*
 * Holds the server-described data for an image-and-text snippet: an image, a title, a first
 * subtitle, a primary click action, optional secondary click actions, plus extra data, span layout
 * configuration and a background color. Gson fills the annotated fields from their JSON keys. The
 * class implements several provider and capability interfaces so shared list and snippet code can
 * read its image, texts, background and span settings without knowing this type. Equality and
 * hashing are hand-written over the same eight constructor properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type4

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
import com.zomato.ui.lib.data.interfaces.ExtraData2

data class ImageTextSnippetDataType4(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData2? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    val extraData: ExtraData2? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), SnippetItem, ImageDataProvider, TitleSubtitleData, AnimatableItem, BackgroundColorProvider, SpanConfigAware {
    /**
     * Compares only the eight constructor properties, in declaration order, and stops at the first
     * mismatch. No state inherited from InteractiveBaseSnippetData is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality holds only between instances of this exact class and its subclasses. A
        // different snippet data type with identical fields is never equal.
        if (other !is ImageTextSnippetDataType4) return false
        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (clickAction != other.clickAction) return false
        if (extraData != other.extraData) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        return true
    }

    /**
     * Uses the same properties as equals, so objects that compare equal always produce the same
     * hash.
     */
    override fun hashCode(): Int {
        // A null property contributes 0. For example, an instance with every property null hashes
        // to 0, and one with only imageData set hashes to imageData.hashCode() multiplied by 31
        // seven times, with Int overflow wrapping silently.
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (extraData?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }
}
