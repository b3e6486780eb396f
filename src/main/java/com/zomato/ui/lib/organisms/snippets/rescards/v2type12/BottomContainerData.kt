/*
 * Describes one styled container read from JSON: background colour or gradient, border, corner
 * radius, title, prefix image, suffix icon, tooltip and click action. Gson fills the eleven
 * annotated properties from their serialized keys. The three z-prefixed properties carry no
 * @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation leaves them null. Being a
 * plain class rather than a data class, it supplies its own equals, hashCode and toString over all
 * fourteen properties.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * isTooltipShaped is private and has no getter, yet it still takes part in equality, hashing and
 * toString below.
 */
class BottomContainerData(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("bg_gradient")
    val gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("border")
    val border: Border? = null,
    @Expose
    @SerializedName("title")
    val titleData: TextData2? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("prefix_image")
    val prefixImageData: ImageData2? = null,
    @Expose
    @SerializedName("should_align_prefix_image")
    val shouldAlignPrefixImage: Boolean? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    @Expose
    @SerializedName("is_tooltip")
    private val isTooltipShaped: Boolean? = null,
    @Expose
    @SerializedName("suffix_icon")
    val suffixIconData: IconData? = null,
    @Expose
    @SerializedName("tooltip")
    val toolTipDataContainer: ZTooltipDataContainer? = null,
    val zTextData: TextData3? = null,
    val zPrefixImageData: ResolvedImageData? = null,
    val zSuffixIconData: IconTextData? = null

) : BaseTrackingData(), Serializable {

    /**
     * Compares every constructor property pairwise and returns false at the first mismatch. State
     * inherited from BaseTrackingData is not consulted, so two instances that differ only there
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        // Same-reference shortcut that skips all field comparisons.
        if (this === other) return true
        // Rejects null and any other type. The class is final, so this check alone pins the
        // runtime type.
        if (other !is BottomContainerData) return false

        if (bgColor != other.bgColor) return false
        if (gradientColorData != other.gradientColorData) return false
        if (border != other.border) return false
        if (titleData != other.titleData) return false
        if (clickAction != other.clickAction) return false
        if (prefixImageData != other.prefixImageData) return false
        if (shouldAlignPrefixImage != other.shouldAlignPrefixImage) return false
        if (cornerRadius != other.cornerRadius) return false
        // Reading the private flag through other is allowed because both objects are of this
        // class.
        if (isTooltipShaped != other.isTooltipShaped) return false
        if (suffixIconData != other.suffixIconData) return false
        if (toolTipDataContainer != other.toolTipDataContainer) return false
        if (zTextData != other.zTextData) return false
        if (zPrefixImageData != other.zPrefixImageData) return false
        if (zSuffixIconData != other.zSuffixIconData) return false

        return true
    }

    /**
     * Folds the same fourteen properties as equals, in the same order, so equal objects hash
     * alike; a null property contributes 0. For example, if only gradientColorData is set, with
     * hash h, result is h after the next line and is then multiplied by 31 twelve more times,
     * giving 31^12·h with Int overflow wrapping silently.
     */
    override fun hashCode(): Int {
        var result = bgColor?.hashCode() ?: 0
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (prefixImageData?.hashCode() ?: 0)
        result = 31 * result + (shouldAlignPrefixImage?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (isTooltipShaped?.hashCode() ?: 0)
        result = 31 * result + (suffixIconData?.hashCode() ?: 0)
        result = 31 * result + (toolTipDataContainer?.hashCode() ?: 0)
        result = 31 * result + (zTextData?.hashCode() ?: 0)
        result = 31 * result + (zPrefixImageData?.hashCode() ?: 0)
        result = 31 * result + (zSuffixIconData?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all fourteen properties, the private flag included, each through its own toString.
     */
    override fun toString(): String {
        return "BottomContainerData(bgColor=$bgColor, gradientColorData=$gradientColorData, border=$border, titleData=$titleData, clickAction=$clickAction, prefixImageData=$prefixImageData, shouldAlignPrefixImage=$shouldAlignPrefixImage, cornerRadius=$cornerRadius, isTooltipShaped=$isTooltipShaped, suffixIconData=$suffixIconData, toolTipDataContainer=$toolTipDataContainer, zTextData=$zTextData, zPrefixImageData=$zPrefixImageData, zSuffixIconData=$zSuffixIconData)"
    }
}
