/*
 * Holds the data for an image-and-text snippet, mostly filled by Gson from JSON keys. It adds a
 * mutable bottom-spacing setting that BottomSpacingProvider callers can read and change. Equality,
 * hashing and toString are written by hand over the same thirteen constructor properties. The
 * bottom-spacing state is left out of all three.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.helper.BottomSpacingProvider

/**
 * Every parameter has a default, so a call with no arguments is valid. The JSON key subtitle2 is
 * read into optionalTextData. spanLayoutConfig, subtitleMinLines and titleMinLines have no
 * serialization annotations, and both min-line values are Int.MIN_VALUE unless a caller passes
 * them.
 */
class ImageTextSnippetDataType3(
    @Expose
    @SerializedName("image") final override val imageData: ImageData2? = null,
    @Expose
    @SerializedName("title") final override val titleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle1") final override val subtitleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle2") val optionalTextData: TextData2? = null,
    @Expose
    @SerializedName("click_action") final override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("tag") final override val tagData: TagSnippetData? = null,
    @Expose
    @SerializedName("top_image") val topImageData: ImageData2? = null,
    @Expose
    @SerializedName("should_hide_shadow") val shouldHideShadow: Boolean? = null,
    @Expose
    @SerializedName("secondary_click_actions") final override val secondaryClickActions: List<ActionItemData>? = null,
    final override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose
    @SerializedName("bg_color") final override var bgColor: ColorData? = null,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    val titleMinLines: Int = Int.MIN_VALUE,

) : InteractiveBaseSnippetData(), SnippetItem, ImageDataProvider, TitleSubtitleData, AnimatableItem,
    BackgroundColorProvider, SpanConfigAware, TagDataProvider, BottomSpacingProvider {
    /**
     * Bottom-spacing state lives outside the constructor, so every new instance starts with
     * spacing 0 and spacing disabled. Because equals ignores this state, two snippets that differ
     * only here compare equal.
     */
    private var bottomSpacing: Int = 0
    private var isBottomSpacingEnabled: Boolean = false

    override fun getBottomSpacing(): Int = bottomSpacing
    override fun setBottomSpacing(spacing: Int) {
        bottomSpacing = spacing
    }
    override fun isBottomSpacingEnabled(): Boolean = isBottomSpacingEnabled
    override fun setBottomSpacingEnabled(enabled: Boolean) {
        isBottomSpacingEnabled = enabled
    }
    /**
     * Compares the same properties that hashCode uses, so equal objects always hash the same. It
     * never consults the superclass, so state held there does not affect the result.
     * spanLayoutConfig, bgColor and subtitleMinLines are vars, so changing them after construction
     * changes both equals and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetDataType3) return false

        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (optionalTextData != other.optionalTextData) return false
        if (clickAction != other.clickAction) return false
        if (tagData != other.tagData) return false
        if (topImageData != other.topImageData) return false
        if (shouldHideShadow != other.shouldHideShadow) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (subtitleMinLines != other.subtitleMinLines) return false
        if (titleMinLines != other.titleMinLines) return false

        return true
    }


    /**
     * Folds in each property with the multiply-by-31 scheme, using 0 for a null property; Int
     * arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (optionalTextData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (topImageData?.hashCode() ?: 0)
        result = 31 * result + (shouldHideShadow?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        // Worked case: with every nullable property null and both min-line values left at
        // Int.MIN_VALUE, result is 0 after bgColor and becomes Int.MIN_VALUE on this line. Then 31
        // * Int.MIN_VALUE + Int.MIN_VALUE wraps to 0, which is the same hash as when both min-line
        // values are 0.
        result = 31 * result + subtitleMinLines
        result = 31 * result + titleMinLines
        return result
    }

    /**
     * Prints the thirteen compared properties in constructor order. Bottom spacing is not printed,
     * so two instances can print alike while their spacing differs.
     */
    override fun toString(): String {
        return "ImageTextSnippetDataType3(imageData=$imageData, titleData=$titleData, subtitleData=$subtitleData, optionalTextData=$optionalTextData, clickAction=$clickAction, tagData=$tagData, topImageData=$topImageData, shouldHideShadow=$shouldHideShadow, secondaryClickActions=$secondaryClickActions, spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor, subtitleMinLines=$subtitleMinLines, titleMinLines=$titleMinLines)"
    }
}
