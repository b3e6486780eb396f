/*
 * Holds one filter option read from JSON through Gson annotations, plus layout and shimmer fields
 * set in code, for FilterType7View to draw as a titled checkbox row. The view writes isApplied
 * back into this object when the box is toggled, and the renderer rereads it on reset or action
 * payloads. Equality, hashing and the string form are written by hand over the seventeen
 * constructor properties, so two instances match when all of those properties match.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.data.interfaces.ListAnimatorHolder

/**
 * The last five constructor properties carry no Gson annotations, so no JSON key is named for them
 * here. Every property defaults to null, so a missing key leaves null.
 */
class FilterDataType7(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("image") override val imageData: ImageData2? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("cross_icon") val crossIcon: IconData? = null,
    @Expose @SerializedName("elevation") val elevation: Float? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("post_key") override val postKey: String? = null,
    @Expose @SerializedName("is_applied") override var isApplied: Boolean? = null,
    @Expose @SerializedName("is_disabled") private var disabled: Boolean? = null,
    @Expose @SerializedName("color_config") val colorConfig: FilterItemColorConfig? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val shouldInvisible: Boolean? = null,
    override val sectionId: String? = null,
    override var showShimmer: Boolean? = null
) : InteractiveBaseSnippetData(),
    FilterBaseData,
    SnippetItem,
    SpanConfigAware,
    ImageDataProvider, ListAnimatorHolder {
    /**
     * These two live in the class body, so equals, hashCode and toString ignore them.
     */
    override var groupState: Boolean? = null
    override var shouldRemoveStateListAnimator: Boolean? = null
    /**
     * Reads and writes go straight to the private disabled field that Gson fills from is_disabled,
     * so null stays null. FilterType7View disables the row only when this is exactly true.
     */
    override var isDisabled: Boolean?
        get() = disabled
        set(value) {
            disabled = value
        }

    /**
     * Compares property by property and returns false at the first difference. Kotlin == lets two
     * nulls match. Because isApplied and disabled are vars changed at runtime, the same two
     * instances can stop being equal after a toggle.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterDataType7) return false

        if (id != other.id) return false
        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (crossIcon != other.crossIcon) return false
        if (elevation != other.elevation) return false
        if (clickAction != other.clickAction) return false
        if (postKey != other.postKey) return false
        if (isApplied != other.isApplied) return false
        if (disabled != other.disabled) return false
        if (colorConfig != other.colorConfig) return false
        if (bgColor != other.bgColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (shouldInvisible != other.shouldInvisible) return false
        if (sectionId != other.sectionId) return false
        if (showShimmer != other.showShimmer) return false
        return true
    }

    /**
     * Prints the private disabled value under the public name isDisabled.
     */
    override fun toString(): String =
        "FilterDataType7(id=$id, imageData=$imageData, titleData=$titleData, " +
            "crossIcon=$crossIcon, elevation=$elevation, clickAction=$clickAction, " +
            "postKey=$postKey, isApplied=$isApplied, isDisabled=$disabled, " +
            "colorConfig=$colorConfig, bgColor=$bgColor, cornerRadius=$cornerRadius, " +
            "secondaryClickActions=$secondaryClickActions, spanLayoutConfig=$spanLayoutConfig, " +
            "shouldInvisible=$shouldInvisible, sectionId=$sectionId, showShimmer=${showShimmer})"

    /**
     * Folds the same seventeen properties that equals checks, using 31 as the multiplier and 0 for
     * each null, so equal objects hash equally. Example: all null gives 0; with only showShimmer =
     * true the result is 1231, since true hashes to 1231 and it is the last step. Int overflow
     * wraps, and toggling isApplied changes the result.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (crossIcon?.hashCode() ?: 0)
        result = 31 * result + (elevation?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (postKey?.hashCode() ?: 0)
        result = 31 * result + (isApplied?.hashCode() ?: 0)
        result = 31 * result + (disabled?.hashCode() ?: 0)
        result = 31 * result + (colorConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (shouldInvisible?.hashCode() ?: 0)
        result = 31 * result + (sectionId?.hashCode() ?: 0)
        result = 31 * result + (showShimmer?.hashCode() ?: 0)
        return result
    }
}
