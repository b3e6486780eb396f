/*
 * Holds the payload for a type 12 image-text snippet: title, two images, colours, corner radius,
 * spacing, margins and an id. Gson fills the fields that have @SerializedName.
 * spacingConfiguration and marginConfigData have no serialized name and no @Expose. The class
 * writes its own equals, hashCode and toString over the same nine constructor values, so it
 * behaves like a value type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

class V4ImageTextSnippetType12Data(
    @Expose @SerializedName("title") val title: TextData2? = null,
    @Expose @SerializedName("right_image") val rightImage: ImageData2? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData2? = null,
    @Expose @SerializedName("snippet_bg_color") val snippetBgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    val spacingConfiguration: Spacing? = null,
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    // Optional margin config
    val marginConfigData: MarginConfigData? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem, SpacingWrapper, BackgroundColorProvider, Identifiable {
    /**
     * Spacing reaches callers through SpacingWrapper only via this getter.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration


    /**
     * Two instances are equal only if all nine constructor values match. Nothing inherited from
     * BaseSnippetData is compared. Because bgColor is a var, changing it also changes equality.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        // Any value that is not a V4ImageTextSnippetType12Data, including null, is unequal.
        if (other is V4ImageTextSnippetType12Data) {
            if (this.title != other.title) return false
            if (this.rightImage != other.rightImage) return false
            if (this.leftImage != other.leftImage) return false
            if (this.snippetBgColor != other.snippetBgColor) return false
            if (this.cornerRadius != other.cornerRadius) return false
            if (this.spacingConfiguration != other.spacingConfiguration) return false
            if (this.bgColor != other.bgColor) return false
            if (this.id != other.id) return false
            if (this.marginConfigData != other.marginConfigData) return false
        } else {
            return false
        }

        return true
    }

    /**
     * Each null value counts as 0, and each later field multiplies the total by 31 first, so equal
     * objects get equal hashes. For example, with only cornerRadius = 12 set, the total becomes 12
     * at that field, then 12 × 31⁴ = 11082252 after the four remaining fields. Larger totals wrap
     * around silently in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (rightImage?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (marginConfigData?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the same nine values in the same order as equals.
     */
    override fun toString(): String {

    return "V4ImageTextSnippetType12Data(title=$title, rightImage=$rightImage, leftImage=$leftImage, snippetBgColor=$snippetBgColor, cornerRadius=$cornerRadius, spacingConfiguration=$spacingConfiguration, bgColor=$bgColor, id=$id, marginConfigData=$marginConfigData)"
    }
}
