/*
 * Holds one image-and-title snippet item: content mapped by Gson from JSON, plus layout values and
 * bottom-spacing state that are set at runtime. ImageTextSnippetView reads imageData, titleData
 * and getCornerRadius when it binds the item. The view also sends the whole item back when it is
 * tapped. Equality and hashing cover only the ten constructor properties, so two items that differ
 * only in bottom spacing compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.helper.BottomSpacingProvider

class ImageTextSnippetDataType1(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("is_inactive")
    private val isInactive: Boolean = false,
    @Expose
    @SerializedName("tag")
    override var tagData: TagSnippetData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("corner_radius")
    private val cornerRadius: Int? = null
) : InteractiveBaseSnippetData(),
    SnippetItem,
    ImageDataProvider,
    TitleProvider,
    AnimatableItem,
    BackgroundColorProvider,
    SpanConfigAware,
    Identifiable,
    TagDataProvider,
    BottomSpacingProvider {
    /**
     * Bottom-spacing state lives outside the constructor, so it is never parsed and is left out of
     * equals, hashCode and toString. It starts disabled, with 0 spacing.
     */
    private var bottomSpacingEnabled: Boolean = false

    private var bottomSpacing: Int = 0

    override fun setBottomSpacing(value: Int) {
        bottomSpacing = value
    }

    override fun getBottomSpacing() = bottomSpacing

    override fun isBottomSpacingEnabled() = bottomSpacingEnabled

    override fun setBottomSpacingEnabled(value: Boolean) {
        bottomSpacingEnabled = value
    }

    /**
     * Compares every constructor property with ==, including the private isInactive and
     * cornerRadius, and returns false at the first mismatch. Superclass state and bottom spacing
     * are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetDataType1) return false
        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (clickAction != other.clickAction) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (id != other.id) return false
        if (isInactive != other.isInactive) return false
        if (tagData != other.tagData) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (cornerRadius != other.cornerRadius) return false

        return true
    }

    /**
     * Folds the properties in the same order as equals, multiplying by 31 each time and using 0
     * for null, so equal items hash equally. Example: with only id set, the five leading nulls
     * leave 0, then id's hash is multiplied by 31 four more times while isInactive's boolean hash
     * and the trailing nulls are folded in. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + isInactive.hashCode()
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the same ten properties that equals compares, including the two private ones.
     */
    override fun toString(): String {
        return "ImageTextSnippetDataType1(imageData=$imageData, titleData=$titleData, clickAction=$clickAction, spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor, id=$id, isInactive=$isInactive, tagData=$tagData, secondaryClickActions=$secondaryClickActions, cornerRadius=$cornerRadius)"
    }

    /**
     * The only public read of the private cornerRadius; ImageTextSnippetView calls it in setData.
     */
    fun getCornerRadius() = cornerRadius
}
