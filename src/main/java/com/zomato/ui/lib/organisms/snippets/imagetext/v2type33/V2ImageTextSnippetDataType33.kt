/*
 * Holds the JSON-backed data for one image-text snippet: a title, four subtitle fields, two
 * images, colours, border, top gradient, corner radius and click actions, plus layout-only values
 * (min line counts, span config). Gson fills the annotated fields by their JSON keys. The three
 * unannotated fields, titleMinLines, subtitleMinLines and spanLayoutConfig, are set in code.
 * V2ImageTextSnippetView reads an instance in setData. equals, hashCode and toString all cover the
 * same 17 constructor properties, so two instances built from identical payloads compare equal.
 * Because bgColor, both min line counts and spanLayoutConfig are var, changing them after an
 * instance is stored in a hashed collection changes its hash.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type33

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * titleMinLines and subtitleMinLines default to Int.MIN_VALUE, which the view reads as "not set"
 * and replaces with DEFAULT_MIN_LINES (0). Any value at or below 0 lets an empty title or subtitle
 * drop its spacer view entirely.
 */
class V2ImageTextSnippetDataType33(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("subtitle4")
    val subtitle4Data: TextData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("border_width")
    val strokeWidth: Float? = null,
    @Expose
    @SerializedName("image2")
    val image2Data: ImageData? = null,
    @Expose
    @SerializedName("gradient")
    val topGradientData: GradientColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    var titleMinLines: Int = Int.MIN_VALUE,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(),
    SnippetItem,
    ImageDataProvider,
    TitleSubtitleData,
    BackgroundColorProvider,
    AnimatableItem,
    SpanConfigAware {

    // Value equality over all 17 constructor properties, in declaration order. State inherited
    // from InteractiveBaseSnippetData is not compared, so two instances that differ only there are
    // still equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType33) return false
        // Nullable fields compare with ==, so two nulls match. Lists compare element by element in
        // order, so secondaryClickActions with the same items in a different order are unequal.
        return titleData == other.titleData &&
            imageData == other.imageData &&
            bgColor == other.bgColor &&
            subtitleData == other.subtitleData &&
            subtitle2Data == other.subtitle2Data &&
            subtitle3Data == other.subtitle3Data &&
            subtitle4Data == other.subtitle4Data &&
            clickAction == other.clickAction &&
            secondaryClickActions == other.secondaryClickActions &&
            borderColor == other.borderColor &&
            strokeWidth == other.strokeWidth &&
            image2Data == other.image2Data &&
            topGradientData == other.topGradientData &&
            cornerRadius == other.cornerRadius &&
            titleMinLines == other.titleMinLines &&
            subtitleMinLines == other.subtitleMinLines &&
            spanLayoutConfig == other.spanLayoutConfig
    }

    // Folds the same 17 fields as equals, in the same order, so equal instances always hash alike.
    // Each null contributes 0, and each step multiplies the running result by 31 before adding.
    // Example: titleMinLines = 2, subtitleMinLines = 0 and everything else null gives 2 after the
    // titleMinLines step, 31·2 + 0 = 62 after subtitleMinLines, and 31·62 + 0 = 1922 at the end.
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (strokeWidth?.hashCode() ?: 0)
        result = 31 * result + (image2Data?.hashCode() ?: 0)
        result = 31 * result + (topGradientData?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        // Int fields are added as-is. The Int.MIN_VALUE default wraps silently under
        // multiplication, which is harmless for a hash.
        result = 31 * result + titleMinLines
        result = 31 * result + subtitleMinLines
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        return result
    }

    // Prints the same 17 fields as equals for logging; nested values appear through their own
    // toString.
    override fun toString() = "V2ImageTextSnippetDataType33(titleData=$titleData, " +
        "imageData=$imageData, " +
        "bgColor=$bgColor, " +
        "subtitleData=$subtitleData, " +
        "subtitle2Data=$subtitle2Data, " +
        "subtitle3Data=$subtitle3Data, " +
        "subtitle4Data=$subtitle4Data, " +
        "clickAction=$clickAction, " +
        "secondaryClickActions=$secondaryClickActions, " +
        "borderColor=$borderColor, " +
        "strokeWidth=$strokeWidth, " +
        "image2Data=$image2Data, " +
        "topGradientData=$topGradientData, " +
        "cornerRadius=$cornerRadius, " +
        "titleMinLines=$titleMinLines, " +
        "subtitleMinLines=$subtitleMinLines, " +
        "spanLayoutConfig=$spanLayoutConfig" +
        ")"
}
