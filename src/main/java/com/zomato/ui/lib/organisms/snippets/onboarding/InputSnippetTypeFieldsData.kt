/*
 * Describes an onboarding input snippet: a text field, a list of consent checkboxes and a bottom
 * button, plus a title, subtitle, background colour and click action, read from JSON by Gson. It
 * implements the shared snippet interfaces so generic list, spacing and background code can handle
 * it, and it reports its spacing through getSpacingData.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.textfield.TextFieldData

data class InputSnippetTypeFieldsData(
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("text_field_object") val textFieldData: TextFieldData? = null,
    @Expose @SerializedName("consent_info") val checkBoxesData: List<CheckBoxData>? = null,
    @Expose @SerializedName("button") val bottomButton: ButtonData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    @Expose @SerializedName("click_action") override var clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("title") override var titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") override var subtitleData: TextData2? = null,
    val spacingConfiguration: Spacing? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(),
    AnimatableItem,
    SpacingWrapper,
    Identifiable,
    SnippetItem,
    BackgroundColorProvider,
    TitleSubtitleData {

    /**
     * Meets the SpacingWrapper contract by returning spacingConfiguration unchanged. That value is
     * null unless it is passed in code.
     */
    override fun getSpacingData(): Spacing? {
        return spacingConfiguration
    }
}
