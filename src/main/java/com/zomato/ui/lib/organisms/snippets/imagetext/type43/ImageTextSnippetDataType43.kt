/*
 * Describes one image-and-text snippet. Gson fills the annotated fields from JSON keys such as
 * "title", "subtitle1" to "subtitle3", "tag1", "tag2" and "post_body". The unannotated layout,
 * sizing, span and spacing fields carry no JSON key and are given through the constructor or later
 * assignment. The class implements several shared interfaces, so code written against them can
 * read the image, title, subtitle, background color, span config, spacing and id without knowing
 * this type. Because it is not a data class and holds a ByteArray, equals, hashCode and toString
 * are written by hand over the same field list, and any new field must be added to all three.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import android.widget.ImageView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Every parameter has a default, so callers pass only what they need: imageScaleType defaults to
 * FIT_CENTER, titleMinLines to 0 and the rest to null. backgroundColor, read from "bg_color", and
 * bgColor, the BackgroundColorProvider override with no JSON key, are separate values and are
 * compared separately.
 */
class ImageTextSnippetDataType43(
    @SerializedName("image")
    @field:Expose
    override val imageData: ImageData? = null,

    @SerializedName("subtitle1")
    @field:Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @field:Expose
    val subtitle2Data: TextData? = null,

    @SerializedName("subtitle3")
    @field:Expose
    val subtitle3Data: TextData? = null,

    @SerializedName("title")
    @field:Expose
    override val titleData: TextData? = null,

    @SerializedName("right_title")
    @field:Expose
    val rightTitle: TextData? = null,

    @SerializedName("button")
    @field:Expose
    val button: ButtonData? = null,

    @SerializedName("click_action")
    @field:Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("should_show_shadow")
    @field:Expose
    var shouldShowElevation: Boolean? = null,

    @SerializedName("bg_color")
    @field:Expose
    var backgroundColor: ColorData? = null,

    override var bgColor: ColorData? = null,

    @SerializedName("border_color")
    @field:Expose
    val borderColor: ColorData? = null,

    @SerializedName("tag1")
    @field:Expose
    val tag1Data: TagSnippetData? = null,

    @SerializedName("tag2")
    @field:Expose
    val tag2Data: TagSnippetData? = null,

    @SerializedName("post_body")
    @field:Expose
    val postBody: String? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val spacingConfiguration: Spacing? = null,
    val backgroundCornerRadius: Float? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val imageLayoutConfigData: LayoutConfigData? = null,
    val containerFullWidth: Boolean? = null,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null,
    val imageScaleType: ImageView.ScaleType? = ImageView.ScaleType.FIT_CENTER,
    val imageAspectRatio: Float? = null,
    var titleMinLines: Int = 0,
    override val id: String? = null,
    val decodedData: ByteArray? = null,
    val shouldIncludeInSnapshot: Boolean? = null
) : BaseSnippetData(), ImageDataProvider, TitleSubtitleData, SnippetItem, BackgroundColorProvider,
    SpanConfigAware, AnimatableItem, SpacingWrapper, Identifiable {
    // The SpacingWrapper accessor only exposes spacingConfiguration, so a null config means this
    // snippet offers no spacing of its own.
    override fun getSpacingData(): Spacing? = spacingConfiguration

    // Checks all 29 constructor values in declaration order and returns false at the first
    // mismatch. Nested objects use their own equals, and state inherited from BaseSnippetData is
    // not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check only matches instances of exactly this type, which
        // keeps equals symmetric.
        if (other !is ImageTextSnippetDataType43) return false
        if (imageData != other.imageData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (titleData != other.titleData) return false
        if (rightTitle != other.rightTitle) return false
        if (button != other.button) return false
        if (clickAction != other.clickAction) return false
        // shouldShowElevation, backgroundColor, bgColor, spanLayoutConfig and titleMinLines are
        // vars. Changing one after an instance is placed in a hashed collection changes its
        // equality and hash while it sits there.
        if (shouldShowElevation != other.shouldShowElevation) return false
        if (backgroundColor != other.backgroundColor) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (tag1Data != other.tag1Data) return false
        if (tag2Data != other.tag2Data) return false
        if (postBody != other.postBody) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (backgroundCornerRadius != other.backgroundCornerRadius) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (imageLayoutConfigData != other.imageLayoutConfigData) return false
        if (containerFullWidth != other.containerFullWidth) return false
        if (imageWidth != other.imageWidth) return false
        if (imageHeight != other.imageHeight) return false
        if (imageScaleType != other.imageScaleType) return false
        if (imageAspectRatio != other.imageAspectRatio) return false
        if (titleMinLines != other.titleMinLines) return false
        if (id != other.id) return false
        // Arrays are compared by content here
        if (!decodedData.contentEquals(other.decodedData)) return false
        if (shouldIncludeInSnapshot != other.shouldIncludeInSnapshot) return false

        return true
    }

    // Must use the same fields as equals, so that equal instances always produce equal hashes.
    override fun hashCode(): Int {
        // Folds each field into result with the usual 31 multiplier, and a null field contributes
        // 0. For example, a null imageData starts result at 0, and a subtitleData with hash h then
        // gives 31 * 0 + h = h.
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (rightTitle?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (shouldShowElevation?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (tag1Data?.hashCode() ?: 0)
        result = 31 * result + (tag2Data?.hashCode() ?: 0)
        result = 31 * result + (postBody?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (backgroundCornerRadius?.hashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (imageLayoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (containerFullWidth?.hashCode() ?: 0)
        result = 31 * result + (imageWidth?.hashCode() ?: 0)
        result = 31 * result + (imageHeight?.hashCode() ?: 0)
        result = 31 * result + (imageScaleType?.hashCode() ?: 0)
        result = 31 * result + (imageAspectRatio?.hashCode() ?: 0)
        // titleMinLines is a non-null Int, so its value is added directly as its own hash.
        result = 31 * result + titleMinLines
        result = 31 * result + (id?.hashCode() ?: 0)
        // contentHashCode matches the contentEquals check above. An identity hash would give two
        // equal instances, each holding its own copy of the same bytes, different hashes.
        result = 31 * result + (decodedData?.contentHashCode() ?: 0)
        result = 31 * result + (shouldIncludeInSnapshot?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString prints the bytes as a list such as [1, 2], and "null" when the array is
        // missing, instead of the array's type-and-identity text.
        return "ImageTextSnippetDataType43(imageData=$imageData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, titleData=$titleData, rightTitle=$rightTitle, button=$button, clickAction=$clickAction, shouldShowElevation=$shouldShowElevation, backgroundColor=$backgroundColor, bgColor=$bgColor, borderColor=$borderColor, tag1Data=$tag1Data, tag2Data=$tag2Data, postBody=$postBody, spanLayoutConfig=$spanLayoutConfig, spacingConfiguration=$spacingConfiguration, backgroundCornerRadius=$backgroundCornerRadius, layoutConfigData=$layoutConfigData, imageLayoutConfigData=$imageLayoutConfigData, containerFullWidth=$containerFullWidth, imageWidth=$imageWidth, imageHeight=$imageHeight, imageScaleType=$imageScaleType, imageAspectRatio=$imageAspectRatio, titleMinLines=$titleMinLines, id=$id, decodedData=${decodedData.contentToString()}, shouldIncludeInSnapshot=$shouldIncludeInSnapshot)"
    }
}
