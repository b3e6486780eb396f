/*
 * Describes one image-text snippet item read from JSON with Gson: text, images, tag, click
 * actions, and corner, shadow and gradient settings. Several list interfaces are answered by
 * returning its own fields, so layout code reads corner radius, spacing, span and column values
 * through generic getters. Value equality, hashing and the string form cover the constructor
 * properties only, so two items built from the same constructor data compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ColumnCountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class ImageTextSnippetDataType13(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("tag") @Expose val tag: TagSnippetData? = null,
    @SerializedName("left_image") @Expose private val leftImage: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null,
    @SerializedName("should_hide_shadow") @Expose val shouldHideShadow: Boolean? = false,
    val imagewithRoundedCorners: Boolean? = true,
    private val spacingConfiguration: Spacing? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("corner_radius_data") @Expose private var cornerRadiusData: CornerRadiusData? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    val bgImage: ImageData? = null,
    val extraHorizontalSpacing : Int? = null

) : InteractiveBaseSnippetData(), IntegerProvider, SnippetItem, SpanConfigAware, SpacingWrapper, AnimatableItem, BackgroundColorProvider, ColumnCountProvider, ImageDataProvider, Identifiable {

    /**
     * Declared in the body, so equals, hashCode and toString ignore it, and two items that differ
     * only here compare equal.
     */
    @SerializedName("should_hide_gradient")
    @Expose
    var shouldHideGradient: Boolean? = null

    /**
     * Like shouldHideGradient, this is left out of equals, hashCode and toString.
     */
    @SerializedName("top_right_icon")
    @Expose
    var topRightIcon: IconData? = null



    /**
     * Reports extraHorizontalSpacing as the column count, so it is null unless that value was
     * passed in.
     */
    override fun getColumnCount() : Int? = extraHorizontalSpacing


    /**
     * Exposes cornerRadius, not cornerRadiusData, through the generic integer getter, and gives
     * null when the JSON has no corner_radius.
     */
    override fun getInteger(): Int? {
        return cornerRadius
    }



    /**
     * Returns the constructor-only spacing, which has no JSON key.
     */
    override fun getSpacingData(): Spacing? {
        return spacingConfiguration
    }


    /**
     * Lists the constructor properties in declaration order, and the two body properties are not
     * printed.
     */
    override fun toString(): String =
        "ImageTextSnippetDataType13(" +
                "title=$title, subtitle=$subtitle, imageData=$imageData, tag=$tag, leftImage=$leftImage, clickAction=$clickAction, " +
                "secondaryClickActions=$secondaryClickActions, cornerRadius=$cornerRadius, shouldHideShadow=$shouldHideShadow, " +
                "imagewithRoundedCorners=$imagewithRoundedCorners, spacingConfiguration=$spacingConfiguration, " +
                "spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor, cornerRadiusData=$cornerRadiusData, id=$id, " +
                "bgImage=$bgImage, extraHorizontalSpacing=$extraHorizontalSpacing)"

    /**
     * Compares the seventeen constructor properties one by one with ==, which handles nulls, and
     * returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetDataType13) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (imageData != other.imageData) return false
        if (tag != other.tag) return false
        if (leftImage != other.leftImage) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (cornerRadius != other.cornerRadius) return false
        if (shouldHideShadow != other.shouldHideShadow) return false
        if (imagewithRoundedCorners != other.imagewithRoundedCorners) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (cornerRadiusData != other.cornerRadiusData) return false
        if (id != other.id) return false
        if (bgImage != other.bgImage) return false
        if (extraHorizontalSpacing != other.extraHorizontalSpacing) return false

        return true
    }

    /**
     * Folds the same properties as equals using the multiplier 31, with a null adding 0; for
     * example, a null title and a subtitle hash of 5 give 31*0+5 = 5 after two steps.
     * cornerRadius, spanLayoutConfig, bgColor and cornerRadiusData are var, so changing one after
     * the item is stored in a hash set or used as a map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (shouldHideShadow?.hashCode() ?: 0)
        result = 31 * result + (imagewithRoundedCorners?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadiusData?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (extraHorizontalSpacing?.hashCode() ?: 0)
        return result
    }


}
