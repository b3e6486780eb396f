/*
 * Holds the data for one image-and-text snippet: title, two subtitles, an image, up to four
 * buttons, two icons, a stepper, colours, a click action and layout settings. Gson fills the
 * annotated fields from their JSON keys, and the row is exposed through the image, subtitle,
 * background-colour and spacing provider interfaces it implements. Value-based equals and hashCode
 * let two instances built from the same data compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.widget.ImageView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

class V2ImageTextSnippetDataType10(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("right_button_2")
    val rightButton2Data: ButtonData? = null,
    @Expose
    @SerializedName("button")
    val topButtonData: ButtonData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("separator_color")
    private val separatorColor: ColorData? = null,
    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconData? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButtonData: ButtonData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("stepper")
    val stepperData: StepperData? = null,
    val leftImageScaleType: ImageView.ScaleType? = null,
    var layoutConfig: LayoutConfigData? = LayoutConfigData(),
    val rightActionLayoutConfig: LayoutConfigData? = LayoutConfigData(),
    val spacingConfiguration: Spacing? = null
) : BaseSnippetData(), ImageDataProvider, Subtitle2DataProvider, SnippetItem, AnimatableItem, BackgroundColorProvider,
    SpacingWrapper {


    // Satisfies SpacingWrapper by returning the constructor's spacingConfiguration unchanged,
    // which is null unless a caller passed one.
    override fun getSpacingData(): Spacing? = spacingConfiguration

    // Compares all eighteen constructor properties, including the private separatorColor and the
    // four unannotated ones. It does not call super.equals, so any state held in BaseSnippetData
    // is ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType10) return false

        // Each check uses the property type's own equals. Two nulls count as equal, and one null
        // against a value counts as different.
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (imageData != other.imageData) return false
        if (rightButton != other.rightButton) return false
        if (rightButton2Data != other.rightButton2Data) return false
        if (topButtonData != other.topButtonData) return false
        if (bgColor != other.bgColor) return false
        if (separatorColor != other.separatorColor) return false
        if (leftIcon != other.leftIcon) return false
        if (rightIcon != other.rightIcon) return false
        if (clickAction != other.clickAction) return false
        if (bottomButtonData != other.bottomButtonData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (stepperData != other.stepperData) return false
        // leftImageScaleType is an enum, so this check is an identity match on the constant.
        if (leftImageScaleType != other.leftImageScaleType) return false
        if (layoutConfig != other.layoutConfig) return false
        if (rightActionLayoutConfig != other.rightActionLayoutConfig) return false
        if (spacingConfiguration != other.spacingConfiguration) return false

        return true
    }

    // Combines the same eighteen properties, in the same order as equals, so equal instances
    // always produce equal hashes. A null property adds 0.
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next hash. Int overflow wraps
        // silently. For example, if titleData hashes to 5 and subtitleData to 2, the result after
        // the next line is 31*5+2 = 157.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (rightButton2Data?.hashCode() ?: 0)
        result = 31 * result + (topButtonData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (separatorColor?.hashCode() ?: 0)
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bottomButtonData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (stepperData?.hashCode() ?: 0)
        result = 31 * result + (leftImageScaleType?.hashCode() ?: 0)
        result = 31 * result + (layoutConfig?.hashCode() ?: 0)
        result = 31 * result + (rightActionLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        return result
    }

    // Prints every constructor property by string interpolation, so a null property appears as
    // "null". Nested objects appear as their own toString output.
    override fun toString(): String {
        return "V2ImageTextSnippetDataType10(titleData=$titleData, subtitleData=$subtitleData, imageData=$imageData, rightButton=$rightButton, rightButton2Data=$rightButton2Data, topButtonData=$topButtonData, bgColor=$bgColor, separatorColor=$separatorColor, leftIcon=$leftIcon, rightIcon=$rightIcon, clickAction=$clickAction, button=$bottomButtonData, subtitle2Data=$subtitle2Data, stepperData=$stepperData, leftImageScaleType=$leftImageScaleType, layoutConfig=$layoutConfig, rightActionLayoutConfig=$rightActionLayoutConfig, spacingConfiguration=$spacingConfiguration)"
    }
}
