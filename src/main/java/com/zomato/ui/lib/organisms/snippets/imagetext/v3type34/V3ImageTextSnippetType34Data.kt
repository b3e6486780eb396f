/*
 * Holds the data for one image-and-text snippet, which Gson fills from JSON through the
 * @SerializedName keys. Two fields accept an alternate key: rightButton2 reads "right_button2" or
 * "right_button", and gradientColorData reads "gradient_data" or "bg_gradient". Some fields have
 * no JSON annotations and are set in code instead: span layout, corner radius, layout config, the
 * collapsed and loading flags, and the loader source id. The snippet plugs into list and
 * interaction helpers through several interfaces. Its identity comes from the JSON "id". Equality,
 * hashing and printing are written by hand over every constructor property.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.snippets.ZIconWithTextData

/**
 * Properties declared with var (gradientColorData, bgColor, spanLayoutConfig, isCollapsed,
 * isLoading and the id) can change after parsing. Each such change also changes equals and
 * hashCode, so a changed instance is no longer equal to a copy taken before the change.
 */
class V3ImageTextSnippetType34Data(
    @Expose @SerializedName("expand_collapse_config") val expandCollapseConfig: V3ImageTextSnippetType34ExpandCollapseConfig? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("subtitle2") private val subtitle2Data: TextData2? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData2? = null,
    @Expose @SerializedName("show_tooltip_on_tag") private val showToolTipOnTag: Boolean? = false,
    @Expose @SerializedName("tag") val tagData: TagSnippetData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("button2") val rightButton: ButtonData? = null,
    @Expose @SerializedName(alternate = ["right_button"], value = "right_button2") val rightButton2: ButtonData? = null,
    @Expose @SerializedName("subtitle3_list") val subtitleItemsData: List<ZIconWithTextData>? = null,
    @Expose @SerializedName(alternate = ["bg_gradient"], value = "gradient_data") override var gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_tooltip_data") val bottomToolTipData: V3ImageTextSnippetType34BottomToolTipData? = null,
    @Expose @SerializedName("bottom_container_items") val bottomContainerItems: List<V3Type34BottomContainerItemData>? = null,
    @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null,
    @Expose @SerializedName("switch") val switchData: SwitchRadioSnippetData? = null,
    @Expose @SerializedName("id") private var snippetId: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val cornerRadius: Float? = null,
    val layoutConfigData: LayoutConfigData? = null,
    var isCollapsed: Boolean? = false,
    val loaderSourceId: String? = null,
    var isLoading: Boolean = false,
    @Expose @SerializedName("right_title") val rightTitleData: TextData2? = null
) : InteractiveBaseSnippetData(),
    TitleSubtitleData,
    SnippetItem,
    Identifiable,
    AnimatableItem,
    BackgroundColorProvider,
    SpanConfigAware,
    GradientColorHolder {
    // Exposes the private JSON "id" through Identifiable. It stays null when the payload has no
    // "id".
    override val id: String? get() = snippetId

    // The super<SpanConfigAware> qualifier explicitly selects SpanConfigAware's implementation of
    // adjustForSpan and passes the span count through unchanged.
    override fun adjustForSpan(spanCount: Int) =
        super<SpanConfigAware>.adjustForSpan(spanCount)

    // Compares all 29 constructor properties, including the code-set UI state. Two snippets with
    // the same JSON but different isLoading or isCollapsed values are therefore unequal. State
    // inherited from InteractiveBaseSnippetData is not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The `is` check smart-casts other, which lets the private fields of other (subtitle2Data,
        // showToolTipOnTag, snippetId) be read below.
        if (other !is V3ImageTextSnippetType34Data) return false
        if (expandCollapseConfig != other.expandCollapseConfig) return false
        if (titleData != other.titleData) return false
        if (bottomSeparator != other.bottomSeparator) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (leftImage != other.leftImage) return false
        // The flag is nullable, so a null value and false count as different.
        if (showToolTipOnTag != other.showToolTipOnTag) return false
        if (tagData != other.tagData) return false
        if (button != other.button) return false
        if (rightButton != other.rightButton) return false
        if (rightButton2 != other.rightButton2) return false
        // List equality compares element by element and in order, so the same items in a different
        // order are unequal.
        if (subtitleItemsData != other.subtitleItemsData) return false
        if (gradientColorData != other.gradientColorData) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (clickAction != other.clickAction) return false
        if (rightIcon != other.rightIcon) return false
        if (bgColor != other.bgColor) return false
        if (bottomToolTipData != other.bottomToolTipData) return false
        if (bottomContainerItems != other.bottomContainerItems) return false
        if (checkBoxData != other.checkBoxData) return false
        if (switchData != other.switchData) return false
        // The private id is compared directly rather than through the id getter. The result is the
        // same, because the getter only returns snippetId.
        if (snippetId != other.snippetId) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (cornerRadius != other.cornerRadius) return false
        if (layoutConfigData != other.layoutConfigData) return false
        // A null isCollapsed and false are unequal, even though false is the constructor default.
        if (isCollapsed != other.isCollapsed) return false
        if (loaderSourceId != other.loaderSourceId) return false
        if (isLoading != other.isLoading) return false
        if (rightTitleData != other.rightTitleData) return false
        return true
    }

    // Uses the same properties in the same order as equals, so equal instances always produce
    // equal hashes. Each step multiplies the running value by 31 and adds the next hash, with null
    // adding 0. Int overflow wraps silently. For example, if only titleData is non-null with hash
    // h, the result is h times 31 to the 27th power, truncated to Int.
    override fun hashCode(): Int {
        var result = expandCollapseConfig?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        // A null flag adds 0, while false adds Boolean's hash. This keeps null and false distinct,
        // as equals does.
        result = 31 * result + (showToolTipOnTag?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (rightButton2?.hashCode() ?: 0)
        result = 31 * result + (subtitleItemsData?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (bottomToolTipData?.hashCode() ?: 0)
        // A list's hash depends on the order of its items, which matches the ordered list
        // comparison in equals.
        result = 31 * result + (bottomContainerItems?.hashCode() ?: 0)
        result = 31 * result + (checkBoxData?.hashCode() ?: 0)
        result = 31 * result + (switchData?.hashCode() ?: 0)
        result = 31 * result + (snippetId?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        // As with showToolTipOnTag, null and false give different contributions here.
        result = 31 * result + (isCollapsed?.hashCode() ?: 0)
        result = 31 * result + (loaderSourceId?.hashCode() ?: 0)
        // No null fallback is needed because isLoading is non-nullable. On the JVM, true hashes to
        // 1231 and false to 1237.
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + (rightTitleData?.hashCode() ?: 0)
        return result
    }

    // Prints every constructor property, private ones included. The private snippetId appears
    // under the label "id", which matches the JSON key.
    override fun toString(): String {
        return "V3ImageTextSnippetType34Data(expandCollapseConfig=$expandCollapseConfig, titleData=$titleData, bottomSeparator=$bottomSeparator, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, leftImage=$leftImage, showToolTipOnTag=$showToolTipOnTag, tagData=$tagData, button=$button, rightButton=$rightButton, rightButton2=$rightButton2, subtitleItemsData=$subtitleItemsData, gradientColorData=$gradientColorData, secondaryClickActions=$secondaryClickActions, clickAction=$clickAction, rightIcon=$rightIcon, bgColor=$bgColor, bottomToolTipData=$bottomToolTipData, bottomContainerItems=$bottomContainerItems, checkBoxData=$checkBoxData, switchData=$switchData, id=$snippetId, spanLayoutConfig=$spanLayoutConfig, cornerRadius=$cornerRadius, layoutConfigData=$layoutConfigData, isCollapsed=$isCollapsed, loaderSourceId=$loaderSourceId, isLoading=$isLoading, rightTitleData=$rightTitleData)"
    }
}
