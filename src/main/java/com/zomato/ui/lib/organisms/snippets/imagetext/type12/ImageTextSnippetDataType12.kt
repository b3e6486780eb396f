/*
 * Holds the parsed content of one image-and-text snippet card: titles, three subtitles, image,
 * click actions, background colour or gradient, bottom tag, and layout and spacing options. Gson
 * fills the annotated properties from their JSON keys, and the remaining properties come only
 * through the constructor or their defaults. The snippet and list interfaces it implements read
 * these values, for example spacing through getSpacingData and identity through id. Several
 * properties are vars, and the ones that equals and hashCode read change the object's equality and
 * hash when reassigned.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.GradientColorHolder

class ImageTextSnippetDataType12(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    private val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("image")
    private val image: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("bg_gradient")
    override var gradientColorData: GradientColorData? = null,
    val isDataForCrystal: Boolean = false,
    var markdownSubtitle3Text: CharSequence? = null,
    val spacingConfiguration: Spacing? = null,
    val cornerRadius: Float? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("should_remove_gradient")
    val shouldRemoveGradient: Boolean? = null,
    @Expose
    @SerializedName("should_show_shadow")
    var shouldShowShadow: Boolean? = null,
    @Expose
    @SerializedName("bottom_tag")
    val bottomTag: TagSnippetData? = null,
    @Expose
    @SerializedName("has_image_padding")
    val hasImagePadding: Boolean? = null,
    val imageConfigData: LayoutConfigData? = LayoutConfigData(),
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("should_use_width")
    val shouldUseWidth: Boolean? = null
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, SpacingWrapper, Subtitle2DataProvider,
    BackgroundColorProvider, GradientColorHolder, SpanConfigAware, Identifiable {
    // Answers SpacingWrapper from the constructor-only spacingConfiguration, so spacing can't come
    // from JSON, and a null result means no spacing was given.
    override fun getSpacingData(): Spacing? = spacingConfiguration

    /**
     * Whether the card may draw outside the carousel page (the gallery stops clipping its
     * children); null clips. PLACEHOLDER key: "allow_overflow".
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("allow_overflow")
    var allowOverflow: Boolean? = null





    // Read-only access to the private subtitle3Data, so callers can't replace the parsed third
    // subtitle.
    fun getSubtitle3Data(): TextData? = subtitle3Data

    /** The icon shown before the third subtitle; null for none. */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subtitle3_icon")
    var subtitle3Icon: com.zomato.ui.atomiclib.data.IconData? = null

    /** The padding in dp of the image's frame when [hasImagePadding]; null for the default. */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("image_padding")
    var imagePadding: Int? = null

    /** Whether the image gets its gradient (or overlay): unless [shouldRemoveGradient] is true. */
    val shouldShowGradientOrOverlay: Boolean
        get() = shouldRemoveGradient != true

    // Read-only access to the private image, in the same way as getSubtitle3Data.
    fun getImage(): ImageData? = image









    // Nullable: null means the payload did not send the flag, which callers may treat differently
    // from false.
    // Overwrites the parsed bg_color; a later equality check sees the new value.

    override fun equals(other: Any?): Boolean {
        // Same instance short-circuits to true before any field is read.
        if (this === other) return true
        // Rejects null and any other class, so a subclass instance never equals this type here.
        if (other !is ImageTextSnippetDataType12) return false
        // Each property is compared with ==, so null equals null and non-null values use their own
        // equals.
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (image != other.image) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (gradientColorData != other.gradientColorData) return false
        if (isDataForCrystal != other.isDataForCrystal) return false
        // CharSequence equality is the implementation's own, so a String and a styled text with
        // the same characters may compare unequal.
        if (markdownSubtitle3Text != other.markdownSubtitle3Text) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (cornerRadius != other.cornerRadius) return false
        if (bgColor != other.bgColor) return false
        if (shouldRemoveGradient != other.shouldRemoveGradient) return false
        if (shouldShowShadow != other.shouldShowShadow) return false
        if (bottomTag != other.bottomTag) return false
        if (hasImagePadding != other.hasImagePadding) return false
        if (imageConfigData != other.imageConfigData) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (id != other.id) return false
        // Only constructor properties are compared, so allowOverflow, subtitle3Icon and
        // imagePadding never affect equality.
        if (shouldUseWidth != other.shouldUseWidth) return false
        return true
    }

    // Combines the same 21 properties that equals compares, in the same order, so equal objects
    // get equal hashes.
    override fun hashCode(): Int {
        // A null property contributes 0. Each step multiplies the running value by 31 before
        // adding the next hash, and Int overflow simply wraps.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        // isDataForCrystal is non-null, so it always adds Boolean's hash (1231 for true, 1237 for
        // false). With every earlier property null, the result here is 1237 for false.
        result = 31 * result + isDataForCrystal.hashCode()
        result = 31 * result + (markdownSubtitle3Text?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (shouldRemoveGradient?.hashCode() ?: 0)
        result = 31 * result + (shouldShowShadow?.hashCode() ?: 0)
        result = 31 * result + (bottomTag?.hashCode() ?: 0)
        result = 31 * result + (hasImagePadding?.hashCode() ?: 0)
        result = 31 * result + (imageConfigData?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (shouldUseWidth?.hashCode() ?: 0)
        return result
    }

    // Prints the same 21 constructor properties as equals. The body properties are left out.
    override fun toString(): String {
        return "ImageTextSnippetDataType12(titleData=$titleData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, image=$image, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, gradientColorData=$gradientColorData, isDataForCrystal=$isDataForCrystal, markdownSubtitle3Text=$markdownSubtitle3Text, spacingConfiguration=$spacingConfiguration, cornerRadius=$cornerRadius, bgColor=$bgColor, shouldRemoveGradient=$shouldRemoveGradient, shouldShowShadow=$shouldShowShadow, bottomTag=$bottomTag, hasImagePadding=$hasImagePadding, imageConfigData=$imageConfigData, spanLayoutConfig=$spanLayoutConfig, id=$id, shouldUseWidth=$shouldUseWidth)"
    }

}
