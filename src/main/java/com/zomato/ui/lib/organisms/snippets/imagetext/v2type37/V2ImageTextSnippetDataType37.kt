/*
 * Holds the server-sent content and styling for one image-and-text snippet, read from JSON through
 * Gson annotations and handed to list adapters through the interfaces it implements. Most fields
 * arrive from the payload. The spacing and corner-radius fields start empty and are filled later
 * through the two listener callbacks. Equality, hashing and text output are written by hand and
 * cover every constructor property, so a copy with any changed field, including the callback-set
 * ones, counts as a different item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.CornerRadiusListener
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigListener
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class V2ImageTextSnippetDataType37(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    val snippetBg: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Float? = null,
    @Expose
    @SerializedName("subtitle_tail_text_color")
    var subtitleTailTextColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("border")
    override var border: Border? = null,
    val additionalTruncatePadding: Float = 0f,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("stroke_width")
    val strokeWidth: Int? = null,
    var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    var spacingConfigData: SpacingConfigData? = null,
) : BaseSnippetData(),
    AnimatableItem,
    BackgroundColorProvider,
    SpanConfigAware,
    ImageDataProvider,
    TitleProvider,
    SnippetItem,
    Identifiable,
    SpacingConfigListener,
    CornerRadiusListener {



    // Replaces any earlier corner-radius data with the given value, including null. Because this
    // field takes part in equals and hashCode, calling this changes how the item compares and
    // hashes.
    override fun onCornerRadiusChanged(data: SnippetCornerRadiusData?) {
        snippetCornerRadiusData = data
    }

    // Stores the incoming spacing config on the instance, replacing any earlier one, including
    // with null. The parameter shadows the property, so the explicit this is what makes the
    // assignment reach the field.
    override fun setSpacingConfig(spacingConfigData: SpacingConfigData?) {
        this.spacingConfigData = spacingConfigData
    }

    // Compares each constructor property in turn and returns false at the first mismatch. Nested
    // values such as TextData or ImageData are compared by their own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final unless marked open, so this check in practice admits only this
        // exact type.
        if (other !is V2ImageTextSnippetDataType37) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (imageData != other.imageData) return false
        if (bgImage != other.bgImage) return false
        if (rightButton != other.rightButton) return false
        if (clickAction != other.clickAction) return false
        if (snippetBg != other.snippetBg) return false
        if (borderColor != other.borderColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (subtitleTailTextColor != other.subtitleTailTextColor) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (gradientColorData != other.gradientColorData) return false
        if (border != other.border) return false
        // Float.compareTo uses a total order, so NaN matches NaN and 0f differs from -0f. This
        // agrees with the Float.hashCode used for the same field in hashCode.
        if (additionalTruncatePadding.compareTo(other.additionalTruncatePadding) != 0) return false
        if (id != other.id) return false
        if (strokeWidth != other.strokeWidth) return false
        // These last two fields are mutable and set through the listener callbacks. Two items that
        // are equal when parsed stop being equal once only one of them receives a callback.
        if (snippetCornerRadiusData != other.snippetCornerRadiusData) return false
        if (spacingConfigData != other.spacingConfigData) return false

        return true
    }

    // Combines the same twenty fields as equals, in the same order, with the usual multiply-by-31
    // fold. Objects that are equal therefore produce equal hashes, while the hash changes whenever
    // a var field is reassigned.
    override fun hashCode(): Int {
        // A null field adds 0. For example, with every field null and padding 0f the result is 0.
        // With only id set, the result is id.hashCode() multiplied by 31 three more times, once
        // for each field folded in after it.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (snippetBg?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (subtitleTailTextColor?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + additionalTruncatePadding.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (strokeWidth?.hashCode() ?: 0)
        result = 31 * result + (snippetCornerRadiusData?.hashCode() ?: 0)
        result = 31 * result + (spacingConfigData?.hashCode() ?: 0)
        return result
    }

    // Prints every constructor property by name, in declaration order. Nested values rely on their
    // own toString, and nothing from BaseSnippetData appears in the output.
    override fun toString(): String =
        "V2ImageTextSnippetDataType37(" +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "subtitle2Data=$subtitle2Data, " +
                "imageData=$imageData, " +
                "bgImage=$bgImage, " +
                "rightButton=$rightButton, " +
                "clickAction=$clickAction, " +
                "snippetBg=$snippetBg, " +
                "borderColor=$borderColor, " +
                "cornerRadius=$cornerRadius, " +
                "subtitleTailTextColor=$subtitleTailTextColor, " +
                "spanLayoutConfig=$spanLayoutConfig, " +
                "bgColor=$bgColor, " +
                "gradientColorData=$gradientColorData, " +
                "border=$border, " +
                "additionalTruncatePadding=$additionalTruncatePadding, " +
                "id=$id, " +
                "strokeWidth=$strokeWidth, " +
                "snippetCornerRadiusData=$snippetCornerRadiusData, " +
                "spacingConfigData=$spacingConfigData" +
                ")"
}
