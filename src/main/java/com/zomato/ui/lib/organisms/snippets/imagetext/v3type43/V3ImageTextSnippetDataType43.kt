/*
 * Holds the type-43 image-text snippet's configuration, which Gson fills from the JSON keys named
 * in the annotations. The view and its click listeners read from it: the title icon action, the
 * bottom button action and the snippet-wide click action come from here. Besides the base snippet
 * data, it takes part in list animation, span layout, identity and gradient backgrounds through
 * the interfaces it implements, and it overrides their id, span and gradient members.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.data.ztiptagview.TipLimitData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tips.type3.BottomContainer

/**
 * Every property is nullable. Most are read-only, but gradientColorData, spanLayoutConfig and
 * selected are vars, so they can be reassigned after construction. spanLayoutConfig and selected
 * carry no serialized name, so they are not among the JSON keys listed here, and selected starts
 * as false. extraText has no default, so every caller has to pass it, even as null.
 */
class V3ImageTextSnippetDataType43(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3: TextData? = null,
    @Expose
    @SerializedName("checkbox")
    val checkbox: CheckboxItemData? = null,
    @Expose
    @SerializedName("image")
    val bgImage: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    @Expose
    @SerializedName("text_field")
    val textField: NumberInputTextData? = null,
    @Expose
    @SerializedName("top_title")
    val topTitle: TextData? = null,
    @Expose
    @SerializedName("top_right_image")
    val topRightImage: ImageData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,
    @Expose
    @SerializedName("bottom_corner_radius")
    val bottomCornerRadius: Int? = null,
    @Expose
    @SerializedName("top_corner_radius")
    val topCornerRadius: Int? = null,
    @Expose
    @SerializedName("subtitle4")
    val subtitle4: TextData? = null,
    @Expose
    @SerializedName("bottom_left_image")
    val bottomLeftImage: ImageData? = null,
    @Expose
    @SerializedName("bg_gradient")
    override var gradientColorData: GradientColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    extraText: String?,
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,
    @Expose
    @SerializedName("bottom_section_ui_config")
    val bottomSectionUiConfig: BottomContainer? = null,
    @Expose
    @SerializedName("bottom_container_checkbox")
    val bottomContainerCheckbox: TipsSnippetDataType1.SaveTipCheckBox? = null,
    var selected: Boolean? = false
) : BaseSnippetData(), AnimatableItem, SpanConfigAware, Identifiable, GradientColorHolder, SnippetItem {

    // Numeric input settings layered on the shared input text data. The JSON keys prefix,
    // max_value_limit_data and min_value_limit_data map to properties with different names, which
    // matters when you search by key. isEnabled has no serialized name, so it is not read under
    // any of these keys.
    data class NumberInputTextData(
        @SerializedName("prefix") @Expose val preTextfieldText: TextData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        @SerializedName("max_value_limit_data") @Expose val maxValueLimitData: TipLimitData? = null,
        @SerializedName("min_value_limit_data") @Expose val minValueLimitData: TipLimitData? = null,
        @SerializedName("alignment") @Expose val alignment: String? = null,
        val isEnabled: Boolean? = null
    ) : InputTextData()
}
