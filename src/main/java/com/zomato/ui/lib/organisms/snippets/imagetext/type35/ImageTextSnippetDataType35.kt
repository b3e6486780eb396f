/*
 * Holds the data for one type 35 image-text snippet, which Gson fills from JSON keys such as
 * "title", "bottom_image" and "bg_corner_type". Every property defaults to null except cornerType,
 * which defaults to NONE. The class implements several shared interfaces from the atomic UI
 * library, so generic list code can read its id, title, image, background colour and span layout
 * through them. ImageTextSnippetView in the same package reads most of the other fields when it
 * binds. equals, hashCode and toString are written by hand, and each covers all eighteen
 * constructor properties in the same order.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundCornerType

class ImageTextSnippetDataType35(
  @SerializedName("id") @Expose override val id: String? = null,
  @SerializedName("title") @Expose override val titleData: TextData? = null,
  @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
  @SerializedName("image") @Expose override val imageData: ImageData? = null,
  @SerializedName("bottom_image") @Expose val bottomImageData: ImageData? = null,
  @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
  @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
  @SerializedName("bg_color") @Expose val snippetBg: ColorData? = null,
  @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
  @SerializedName("horizontal_margin") @Expose val horizontalMargin: Float? = null,
  @SerializedName("vertical_margin") @Expose val verticalMargin: Float? = null,
  @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
  @SerializedName("bg_corner_radius") @Expose var cornerRadius: Float? = null,
  @SerializedName("bg_corner_type") @Expose var cornerType: BackgroundCornerType = BackgroundCornerType.NONE,
  @SerializedName("stroke_width") @Expose val strokeWidth: Float? = null,
  @SerializedName("is_inactive") @Expose var isInactive: Boolean? = null,
  override var spanLayoutConfig: SpanLayoutConfig? = null,
  override var bgColor: ColorData? = null,
) : BaseSnippetData(), AnimatableItem, BackgroundColorProvider, SpanConfigAware, Identifiable, TitleProvider,
    SnippetItem, ImageDataProvider {
  // Two instances are equal only when all eighteen properties are pairwise equal. Nested models
  // such as TextData and ImageData are compared through their own equals, so the result depends on
  // how those types define equality.
  override fun equals(other: Any?): Boolean {
    // The same reference short-circuits to true before any field is read.
    if (this === other) return true
    // Null, or any object that is not an ImageTextSnippetDataType35, gives false.
    if (other !is ImageTextSnippetDataType35) return false

    if (id != other.id) return false
    if (titleData != other.titleData) return false
    if (subtitleData != other.subtitleData) return false
    if (imageData != other.imageData) return false
    if (bottomImageData != other.bottomImageData) return false
    if (rightIcon != other.rightIcon) return false
    if (clickAction != other.clickAction) return false
    if (snippetBg != other.snippetBg) return false
    if (gradientColorData != other.gradientColorData) return false
    if (horizontalMargin != other.horizontalMargin) return false
    if (verticalMargin != other.verticalMargin) return false
    if (borderColor != other.borderColor) return false
    if (cornerRadius != other.cornerRadius) return false
    if (cornerType != other.cornerType) return false
    if (strokeWidth != other.strokeWidth) return false
    if (isInactive != other.isInactive) return false
    if (spanLayoutConfig != other.spanLayoutConfig) return false
    if (bgColor != other.bgColor) return false

    return true
  }

  override fun hashCode(): Int {
    // Starts from 0 and folds each property in with the multiply-by-31 step, and a null property
    // adds 0. Example: with only id set, hash 5, id is multiplied by 31 seventeen more times,
    // while cornerType (the fourteenth step) is multiplied four more times. The result is 5·31^17
    // + NONE.hashCode()·31^4, wrapped to Int.
    var result = 0
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + (titleData?.hashCode() ?: 0)
    result = 31 * result + (subtitleData?.hashCode() ?: 0)
    result = 31 * result + (imageData?.hashCode() ?: 0)
    result = 31 * result + (bottomImageData?.hashCode() ?: 0)
    result = 31 * result + (rightIcon?.hashCode() ?: 0)
    result = 31 * result + (clickAction?.hashCode() ?: 0)
    result = 31 * result + (snippetBg?.hashCode() ?: 0)
    result = 31 * result + (gradientColorData?.hashCode() ?: 0)
    result = 31 * result + (horizontalMargin?.hashCode() ?: 0)
    result = 31 * result + (verticalMargin?.hashCode() ?: 0)
    result = 31 * result + (borderColor?.hashCode() ?: 0)
    result = 31 * result + (cornerRadius?.hashCode() ?: 0)
    // cornerType is non-nullable in Kotlin, so it is hashed without a null check. An enum's
    // hashCode is its identity hash, so these hash values are stable within one process run but
    // not across runs.
    result = 31 * result + cornerType.hashCode()
    result = 31 * result + (strokeWidth?.hashCode() ?: 0)
    result = 31 * result + (isInactive?.hashCode() ?: 0)
    result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
    result = 31 * result + (bgColor?.hashCode() ?: 0)
    return result
  }

  // Prints every property by its Kotlin name, not its JSON key, for example snippetBg rather than
  // bg_color. Nested values are rendered by their own toString, and nulls print as null.
  override fun toString(): String {
    return "ImageTextSnippetDataType35(" +
        "id=$id, " +
        "titleData=$titleData, " +
        "subtitleData=$subtitleData, " +
        "imageData=$imageData, " +
        "bottomImageData=$bottomImageData, " +
        "rightIcon=$rightIcon, " +
        "clickAction=$clickAction, " +
        "snippetBg=$snippetBg, " +
        "gradientColorData=$gradientColorData, " +
        "horizontalMargin=$horizontalMargin, " +
        "verticalMargin=$verticalMargin, " +
        "borderColor=$borderColor, " +
        "cornerRadius=$cornerRadius, " +
        "cornerType=$cornerType, " +
        "strokeWidth=$strokeWidth, " +
        "isInactive=$isInactive, " +
        "spanLayoutConfig=$spanLayoutConfig, " +
        "bgColor=$bgColor)"
  }
}
