/*
 * Holds the parsed data for one image-text snippet: title, subtitle, image, click action, colours,
 * border and corner styling, and an optional right button, icon, progress lottie or right title.
 * Fields tagged @Expose and @SerializedName are read by Gson from the matching JSON keys, while
 * rightTitle, spanLayoutConfig, bgColor, layoutConfigData and progressLottieCheck carry no such
 * annotation and are set through the constructor or, for the vars, afterwards. Overriding
 * titleData, imageData, bgColor and spanLayoutConfig fulfils the provider interfaces, so shared
 * list code can read those without knowing this type. equals, hashCode and toString are written by
 * hand over the same eighteen constructor properties, giving value semantics like a data class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundCornerType

/**
 * Every parameter has a default, so an empty construction is valid; cornerType and
 * layoutConfigData are never null (NONE and an empty LayoutConfigData by default), and
 * showRightIcon defaults to true but still accepts null.
 */
class V3ImageTextSnippetDataType27(
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData2? = null,
    @Expose @SerializedName("image") override val imageData: ImageData2? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") val snippetBg: ColorData? = null,
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
    @Expose @SerializedName("bg_corner_radius") var cornerRadius: Float? = null,
    @Expose @SerializedName("bg_corner_type") var cornerType: BackgroundCornerType = BackgroundCornerType.NONE,
    @Expose @SerializedName("show_right_icon") val showRightIcon: Boolean? = true,
    @Expose @SerializedName("right_button_progress_lottie") var rightButtonProgressLottie: ImageData2? = null,
    @Expose @SerializedName("right_button") var rightButton: ButtonData? = null,
    @Expose @SerializedName("right_icon") val iconData: IconData? = null,
    @Expose @SerializedName("stroke_width") var strokeWidth: Float? = null,
    val rightTitle: TextData2? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var progressLottieCheck: Boolean? = false,
) : BaseSnippetData(), AnimatableItem, BackgroundColorProvider, SpanConfigAware, ImageDataProvider,
    TitleProvider, SnippetItem {

    /** The snippet's spacing config ([layoutConfigData]), whose paddings the view applies. */
    val paddingData: LayoutConfigData
        get() = layoutConfigData

    /** Whether the right button shows its progress lottie ([progressLottieCheck]). */
    var shouldShowProgress: Boolean?
        get() = progressLottieCheck
        set(value) {
            // Writes straight to progressLottieCheck, so toggling progress also changes what
            // equals and hashCode report for this item.
            progressLottieCheck = value
        }

    // Two instances are equal only when all eighteen constructor properties match, mutable ones
    // included; state inherited from BaseSnippetData is not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType27) return false

        // Checks follow constructor order and stop at the first difference; nested values such as
        // TextData2 or ButtonData are compared through their own equals.
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (imageData != other.imageData) return false
        if (clickAction != other.clickAction) return false
        if (snippetBg != other.snippetBg) return false
        if (borderColor != other.borderColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (cornerType != other.cornerType) return false
        if (showRightIcon != other.showRightIcon) return false
        if (rightButtonProgressLottie != other.rightButtonProgressLottie) return false
        if (rightButton != other.rightButton) return false
        if (iconData != other.iconData) return false
        if (strokeWidth != other.strokeWidth) return false
        // From here on the properties have no JSON annotations, yet they still count toward
        // equality.
        if (rightTitle != other.rightTitle) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (progressLottieCheck != other.progressLottieCheck) return false

        return true
    }

    // Folds the properties in the same order as equals, treating null as 0 and multiplying by 31
    // each step; for example, hashes 2 then 3 give 31 * 2 + 3 = 65. Because var properties feed
    // the hash, changing one while the item is a key in a hash-based set or map leaves it filed
    // under its old hash.
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (snippetBg?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        // cornerType, and layoutConfigData further down, are non-null, so they skip the null-to-0
        // fallback.
        result = 31 * result + cornerType.hashCode()
        result = 31 * result + (showRightIcon?.hashCode() ?: 0)
        result = 31 * result + (rightButtonProgressLottie?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (iconData?.hashCode() ?: 0)
        result = 31 * result + (strokeWidth?.hashCode() ?: 0)
        result = 31 * result + (rightTitle?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + layoutConfigData.hashCode()
        result = 31 * result + (progressLottieCheck?.hashCode() ?: 0)
        return result
    }

    // Prints every compared property by name, so a log line shows exactly the fields that decide
    // equality.
    override fun toString(): String {
        return "V3ImageTextSnippetDataType27(titleData=$titleData," +
                " subtitleData=$subtitleData, imageData=$imageData," +
                " clickAction=$clickAction, snippetBg=$snippetBg," +
                " borderColor=$borderColor, cornerRadius=$cornerRadius," +
                " cornerType=$cornerType, showRightIcon=$showRightIcon," +
                " rightButtonProgressLottie=$rightButtonProgressLottie," +
                " rightButton=$rightButton, iconData=$iconData, " +
                "strokeWidth=$strokeWidth, rightTitle=$rightTitle," +
                " spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor," +
                " layoutConfigData=$layoutConfigData, progressLottieCheck=$progressLottieCheck)"
    }

}
