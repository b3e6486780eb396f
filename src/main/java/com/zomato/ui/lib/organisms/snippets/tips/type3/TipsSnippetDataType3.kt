/*
 * Describes the type 3 tips snippet as Gson reads it from JSON: top image, title, subtitle, tip
 * pill buttons, currency, save-tip checkbox, reset button, top container and bottom section. The
 * nested StateContainer gives selected and unselected styles, each with colours and a flag about
 * deselecting the previous choice. Two mutable flags have no JSON key and no @Expose; they track
 * whether the custom tip is selected and whether the bottom animation has run.
 */
package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-arg constructor, and
 * keys missing from the JSON keep these defaults. titleData, subtitleData and bgColor override
 * members of TitleSubtitleData and BackgroundColorProvider, so code that uses those interfaces
 * reads these values.
 */
class TipsSnippetDataType3(
    @SerializedName("top_image")
    @Expose
    val topImageData: ImageData2? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("tip_buttons")
    @Expose
    val pillButtons: List<ZTipPillViewData>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("states")
    @Expose
    val states: List<StateContainer>? = null,
    @SerializedName("disable_deselect")
    @Expose
    val disableDeselect: Boolean? = null,
    @SerializedName("currency")
    @Expose
    val currency: String? = null,
    @SerializedName("checkbox_title")
    @Expose
    val checkboxTitle: TextData2? = null,
    @SerializedName("top_container")
    @Expose
    val topContainerData: TipsSnippetTopContainerData? = null,
    @SerializedName("save_tip_checkbox")
    @Expose
    val tipCheckBoxData: TipsSnippetDataType1.SaveTipCheckBox? = null,
    var isCustomTipCurrentlySelected: Boolean = false,
    @SerializedName("reset_button")
    @Expose
    val resetButton: ButtonData? = null,
    @SerializedName("bottom_section_ui_config")
    @Expose
    val bottomContainer: BottomContainer? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparatorType? = null,
    var hasShownBottomContainerAnimation: Boolean? = false
) : BaseSnippetData(), SnippetItem, BackgroundColorProvider, TitleSubtitleData {

    // Pairs the selected look with the unselected look, and either one may be null.
    data class StateContainer(
        @Expose
        @SerializedName("selected")
        val selected: State? = null,
        @Expose
        @SerializedName("unselected")
        val unselected: State? = null
    ) : Serializable {
        /**
         * One look: fill colour, border colour and should_deselect_previous, which is null rather
         * than false when its key is missing.
         */
        data class State(
            @Expose
            @SerializedName("bg_color")
            val bgColor: ColorData? = null,
            @SerializedName("border_color")
            @Expose
            val borderColor: ColorData? = null,
            @SerializedName("should_deselect_previous")
            @Expose
            val shouldDeselectPrevious: Boolean? = null
        ) : Serializable

    }
}
