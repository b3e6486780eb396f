/*
 * Holds the content for one image-text snippet (title, subtitle, image, overlay image, colours,
 * corner radii and a list of bottom items), which Gson fills from the JSON keys named in the
 * annotations. The class joins the list framework through several interfaces. getSpacingData
 * passes spacingConfiguration to the SpacingWrapper contract, and SpacingWrapper.SpacingHelper
 * derives the four side spacings from it. Equality and hashing are written by hand over all
 * thirteen constructor properties, so two instances with the same content compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.GradientColorHolder

class V3ImageTextSnippetDataType17(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    var subtitleData: TextData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    val snippetBgColor: ColorData? = null,
    @SerializedName("bottom_separator")
    @Expose
    val separator: SnippetConfigSeparator? = null,
    @SerializedName("bottom_container_items")
    @Expose
    val bottomContainerItems: List<V3ImageTextSnippetDataType17BottomContainer>? = null,
    val spacingConfiguration: Spacing? = null,
    override var gradientColorData: GradientColorData?,
    override var bgColor: ColorData?,
    @SerializedName("overlay_image")
    @Expose
    val overlayImage: ImageData? = null,
    @SerializedName("should_apply_offset")
    @Expose
    val shouldApplyOffset: Boolean? = null,
    @SerializedName("top_corner_radius")
    @Expose
    val topCornerRadius: Float? = null,
    @SerializedName("bottom_corner_radius")
    @Expose
    val bottomCornerRadius: Float? = null,
) : BaseSnippetData(), SnippetItem, SpacingWrapper, AnimatableItem, GradientColorHolder, BackgroundColorProvider {

    override fun getSpacingData(): Spacing? = spacingConfiguration

    /**
     * Each side is computed on every read rather than stored. Each getter passes this whole object
     * to SpacingWrapper.SpacingHelper, so all four sides come from the same source.
     */
    override val bottomSpacing: Int get() = SpacingWrapper.SpacingHelper.bottomSpacingOrDefault(this)

    override val leftSpacing: Int get() = SpacingWrapper.SpacingHelper.leftSpacingOrDefault(this)

    override val rightSpacing: Int get() = SpacingWrapper.SpacingHelper.rightSpacingOrDefault(this)

    override val topSpacing: Int get() = SpacingWrapper.SpacingHelper.topSpacingOrDefault(this)

    /**
     * Compares the same thirteen properties that hashCode mixes, in the same order, so equal
     * objects always hash alike. bottomContainerItems is compared element by element through each
     * item's generated equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType17) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (imageData != other.imageData) return false
        if (snippetBgColor != other.snippetBgColor) return false
        if (separator != other.separator) return false
        if (bottomContainerItems != other.bottomContainerItems) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (gradientColorData != other.gradientColorData) return false
        if (bgColor != other.bgColor) return false
        if (overlayImage != other.overlayImage) return false
        if (shouldApplyOffset != other.shouldApplyOffset) return false
        if (topCornerRadius != other.topCornerRadius) return false
        if (bottomCornerRadius != other.bottomCornerRadius) return false
        return true
    }

    /**
     * Standard 31-multiplier hash in which each null property counts as 0. If only titleData is
     * set, with hash h, the result is h times 31 to the twelfth power, wrapping on Int overflow.
     * subtitleData, gradientColorData and bgColor are var, so changing them after the object is
     * stored in a hash-based set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (separator?.hashCode() ?: 0)
        result = 31 * result + (bottomContainerItems?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (overlayImage?.hashCode() ?: 0)
        result = 31 * result + (shouldApplyOffset?.hashCode() ?: 0)
        result = 31 * result + (topCornerRadius?.hashCode() ?: 0)
        result = 31 * result + (bottomCornerRadius?.hashCode() ?: 0)
        return result
    }

    /**
     * Some labels in the output differ from the property names (subTitleData, snippetBGColor,
     * bottomContainerItemList), so search logs by these labels.
     */
    override fun toString(): String {
        return "V3ImageTextSnippetDataType17(titleData=$titleData, subTitleData=$subtitleData, imageData=$imageData, " +
            "snippetBGColor=$snippetBgColor, separator=$separator, bottomContainerItemList=$bottomContainerItems, " +
            "spacingConfiguration=$spacingConfiguration, gradientColorData=$gradientColorData, bgColor=$bgColor, " +
            "overlayImage=$overlayImage, shouldApplyOffset=$shouldApplyOffset, topCornerRadius=$topCornerRadius, " +
            "bottomCornerRadius=$bottomCornerRadius)"
    }
}
