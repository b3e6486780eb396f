/*
 * Describes a row with a left image or icon, a title and subtitle, a checkbox, separators, a
 * border and an optional bottom button, all mapped from JSON by Gson. The fields checkedData and
 * uncheckedData nest further instances of this same class under the checked_data and
 * unchecked_data keys. getSpacingData and getInteger hand spacingConfiguration and cornerRadius to
 * the SpacingWrapper and IntegerProvider contracts.
 */
package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * separatorConfigData, layoutConfigData, spacingConfiguration and
 * shouldTitleSubtitleLayoutWrapContent carry no Gson annotations. Gson therefore matches them only
 * by their Kotlin names, and skips them when it excludes fields without Expose. As a data class,
 * equals, hashCode and copy cover only the constructor parameters. So padding, declared in the
 * body, is ignored by equality, and copy() resets it to null. Because equality recurses into
 * checkedData and uncheckedData, comparing two rows also compares their nested rows.
 */
data class ImageTextCheckBox3Data(
    @SerializedName(alternate = ["identifier"], value = "id")
    @Expose
    val id: String? = null,

    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData2? = null,

    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,

    @SerializedName("subtitle1")
    @Expose
    override var subtitleData: TextData2? = null,

    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,

    @SerializedName("top_separator")
    @Expose
    val topSeparator: SnippetConfigSeparator? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("should_force_hide_ripple")
    @Expose
    var shouldForceHideRipple: Boolean? = null,

    @SerializedName("should_center_align_images")
    @Expose
    var shouldCenterAlignImages: Boolean? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("checkbox")
    @Expose
    val checkBoxData: CheckBoxData? = null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButtonData: ButtonData? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,

    @SerializedName("border_width")
    @Expose
    val borderWidth: Int? = null,

    val separatorConfigData: LayoutConfigData? = null,

    var layoutConfigData: LayoutConfigData? = null,

    @SerializedName("checked_data")
    @Expose
    val checkedData: ImageTextCheckBox3Data? = null,

    @SerializedName("unchecked_data")
    @Expose
    val uncheckedData: ImageTextCheckBox3Data? = null,

    val spacingConfiguration: Spacing? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    var shouldTitleSubtitleLayoutWrapContent: Boolean? = null,

    @SerializedName("guideline_spacing")
    @Expose
    var guidelineSpacing: Float? = null,

    @SerializedName("should_reduce_vertical_spacing")
    @Expose
    var shouldReduceVerticalSpacing: Boolean? = null

): InteractiveBaseSnippetData(), TitleSubtitleData,
    AnimatableItem, BackgroundColorProvider, SnippetItem, SpacingWrapper,
    IntegerProvider {
    /**
     * The padding of the row in dp; null leaves the container's default spacing.
     */
    @SerializedName("padding")
    @Expose
    var padding: Int? = null

    override fun getSpacingData(): Spacing? {
        // Returns spacingConfiguration unchanged, so the result is null unless a value was
        // supplied, and a copy() with a new spacingConfiguration changes what this returns.
        return spacingConfiguration
    }

    // The provided integer is the corner radius.
    override fun getInteger(): Int? {
        // cornerRadius is a var, so later assignments change this result, and it is null when
        // corner_radius was absent from the JSON.
        return cornerRadius
    }
}
