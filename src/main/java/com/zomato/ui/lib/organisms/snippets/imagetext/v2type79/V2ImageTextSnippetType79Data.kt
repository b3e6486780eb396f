/*
 * Carries the data for one image-text snippet, filled by Gson from the JSON keys named in the
 * @SerializedName annotations. Most fields are nullable, so an absent key leaves the field null.
 * The class implements several provider and listener interfaces, and each one maps onto a field it
 * already holds. Selection reads and writes isSelected, text reads and writes parentId, stepper
 * data is read from the right container, and spacing or corner-radius callbacks store the config
 * they receive.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.CornerRadiusListener
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2Holder
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigListener
import com.zomato.ui.atomiclib.data.interfaces.TextHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.GroupSelectionItem
import com.zomato.ui.atomiclib.utils.StepperDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.GradientColorHolder
import java.io.Serializable

/**
 * Two keys accept an alternate name: the id is read from "identifier" or "id", and strokeWidth
 * from "stroke_width" or "border_width". shouldShowRightButtonLoader defaults to false, unlike the
 * other fields, which default to null.
 */
data class V2ImageTextSnippetType79Data(

    @Expose
    @SerializedName("title")
    override var titleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData2? = null,

    @Expose
    @SerializedName("left_container")
    val leftContainer: LeftContainerData? = null,

    @Expose
    @SerializedName("right_container")
    val rightContainer: RightContainerData? = null,

    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData2? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("snippet_bg_color")
    val snippetBGColor: ColorData? = null,

    @Expose
    @SerializedName(value = "identifier", alternate = ["id"])
    override val id: String? = null,

    @Expose
    @SerializedName("selected_bg_color")
    val selectedBgColor: ColorData? = null,

    @Expose
    @SerializedName("unselected_bg_color")
    val unSelectedBgColor: ColorData? = null,

    @Expose
    @SerializedName("selected_border_color")
    val selectedBorderColor: ColorData? = null,

    @Expose
    @SerializedName("unselected_border_color")
    val unSelectedBorderColor: ColorData? = null,

    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,

    @Expose
    @SerializedName(value = "stroke_width", alternate = ["border_width"])
    var strokeWidth: Int? = null,

    @Expose
    @SerializedName("is_selected")
    @get:JvmName("isSelectedValue") @set:JvmName("setSelectedValue") var isSelected: Boolean? = null,

    @Expose
    @SerializedName("gradient_data")
    override var gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("left_button")
    val buttonLeft: ButtonData? = null,

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose
    @SerializedName("should_top_align_right_button")
    var shouldTopAlignRightButton: Boolean? = null,

    @Expose
    @SerializedName("should_top_align_right_title")
    var shouldTopAlignRightTitle: Boolean? = null,

    @Expose
    @SerializedName("right_button_drawable_padding")
    val rightButtonDrawablePadding: Int? = null,
    val isSelectionDisabled: Boolean? = null,

    val layoutConfigData: LayoutConfigData? = null,

    val shouldShowRightButtonLoader: Boolean? = false,

    @Expose
    @SerializedName("group_id")
    @get:JvmName("groupIdValue") val groupId: String? = null,

    val sectionId: Int? = null,

    val postBody: String? = null,

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("ripple_color")
    val rippleColorData: ColorData? = null,

    var snippetCornerRadiusData: SnippetCornerRadiusData? = null,

    var spacingConfigData: SpacingConfigData? = null,

    val leftButtonTopMargin: Int? = null,

    @Expose
    @SerializedName("top_container")
    val topContainerData: TopContainerData? = null,

    val titleTextViewConfigData: LayoutConfigData? = null,

    var parentId : String? = null,
    val formSnippetInputType: String? = null,

    @Expose
    @SerializedName("snippet_padding_config")
    var snippetPaddingConfig: SnippetPaddingConfigData? = null,

    @Expose
    @SerializedName("elevation")
    val viewElevation: Int? = null
): InteractiveBaseSnippetData(), Serializable, SnippetItem, AnimatableItem, IntegerProvider, GroupSelectionItem,
    BackgroundColorProvider, TextHolder, Subtitle2Holder, GradientColorHolder, StepperDataProvider, SpacingConfigListener, CornerRadiusListener {
    // Returns the raw cornerRadius, so IntegerProvider callers get null when no "corner_radius"
    // was sent. This value is separate from snippetCornerRadiusData, which onCornerRadiusChanged
    // sets.
    override fun getInteger() = cornerRadius

    // The text held by this snippet is its parent id.
    override var text: String?
        get() = parentId
        set(text) {
        // No separate backing field exists, so text and parentId always hold the same value, and
        // writing either one changes both.
        parentId = text
    }


    // A read-only alias of subtitle2Data that adds no logic.
    val subtitle2 get() = subtitle2Data

    // Evaluates to null when rightContainer is null or carries no stepper data, and it is read
    // again on each access.
    override val stepperData get() = rightContainer?.stepperData

    override fun setSpacingConfig(data: SpacingConfigData?) {
        // Replaces the stored spacing config outright, so passing null clears a config that was
        // set before.
        spacingConfigData = data
    }

    override fun onCornerRadiusChanged(data: SnippetCornerRadiusData?) {
       // Overwrites snippetCornerRadiusData, and null clears it. The cornerRadius integer returned
       // by getInteger is left unchanged.
       snippetCornerRadiusData = data
    }

    // The groupId property getter is renamed on the JVM to groupIdValue. Without that rename, its
    // default getGroupId name would clash with this explicit override.
    override fun getGroupId(): String? = groupId

    // The property accessors carry the JVM names isSelectedValue and setSelectedValue, so these
    // interface methods can use the plain names without a signature clash. A null result means
    // selection was neither sent in JSON nor set since, which is distinct from false.
    override fun isSelected(): Boolean? = isSelected

    override fun setSelected(isSelected: Boolean?) {
        // The qualifier is needed because the parameter shadows the property. This writes the same
        // field that Gson fills from "is_selected".
        this.isSelected = isSelected
    }
}
