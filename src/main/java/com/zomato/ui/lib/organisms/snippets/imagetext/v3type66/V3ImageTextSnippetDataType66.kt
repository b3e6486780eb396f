/*
 * Holds the Gson-read fields of an image-and-text snippet: main and left images, title, button,
 * right icon, border, corner radius and background colours, plus a click action. It reaches list
 * code through the interfaces it implements. Every property except secondaryClickActions and
 * spanLayoutConfig has @Expose and @SerializedName; those two carry neither annotation. equals and
 * hashCode compare all fifteen constructor properties by value, so two instances built from the
 * same payload match. toString prints every property.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class V3ImageTextSnippetDataType66(
    @Expose @SerializedName("image") val imageData: ImageData2? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData2? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("border_width") val borderWidth: Float? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("snippet_bg_color") val snippetBgColor: ColorData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("should_remove_snippet_background") val shouldRemoveSnippetBackground: Boolean? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : InteractiveBaseSnippetData(),
    TitleProvider, SnippetItem, AnimatableItem, BackgroundColorProvider, SpanConfigAware, Identifiable {

    /**
     * The qualified super call routes to SpanConfigAware's implementation, the form Kotlin
     * requires when more than one supertype supplies this member.
     */
    override fun adjustForSpan(totalSpanSize: Int): Int =
        super<SpanConfigAware>.adjustForSpan(totalSpanSize)

    /**
     * Equality is by value over all fifteen constructor properties, checked in declaration order;
     * the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An is-check rather than a class comparison, so an instance of a subclass can compare
        // equal to this type.
        if (other !is V3ImageTextSnippetDataType66) return false
        if (imageData != other.imageData) return false
        if (leftImageData != other.leftImageData) return false
        if (titleData != other.titleData) return false
        if (buttonData != other.buttonData) return false
        if (rightIcon != other.rightIcon) return false
        if (cornerRadius != other.cornerRadius) return false
        if (borderColor != other.borderColor) return false
        if (borderWidth != other.borderWidth) return false
        if (clickAction != other.clickAction) return false
        if (bgColor != other.bgColor) return false
        if (snippetBgColor != other.snippetBgColor) return false
        if (id != other.id) return false
        if (shouldRemoveSnippetBackground != other.shouldRemoveSnippetBackground) return false
        // List equality is element by element and in order, so the same actions in another order
        // make the two snippets unequal.
        if (secondaryClickActions != other.secondaryClickActions) return false
        // bgColor and spanLayoutConfig are var, so reassigning either after the object is placed
        // in a hash-based collection changes both equals and hashCode.
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        return true
    }

    /**
     * Folds each property's hash in with a 31 multiplier, and null counts as 0. With every
     * property null the result is 0. If only id is set, with hash h, the three later properties
     * each multiply once more, giving h times 29791, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (leftImageData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (borderWidth?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (shouldRemoveSnippetBackground?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all fifteen properties in constructor order.
     */
    override fun toString(): String {
        return "V3ImageTextSnippetDataType66(imageData=$imageData, leftImageData=$leftImageData, titleData=$titleData, buttonData=$buttonData, rightIcon=$rightIcon, cornerRadius=$cornerRadius, borderColor=$borderColor, borderWidth=$borderWidth, clickAction=$clickAction, bgColor=$bgColor, snippetBgColor=$snippetBgColor, id=$id, shouldRemoveSnippetBackground=$shouldRemoveSnippetBackground, secondaryClickActions=$secondaryClickActions, spanLayoutConfig=$spanLayoutConfig)"
    }
}
