/*
 * Holds the data for a tips snippet as parsed from JSON by Gson: each property takes its key from
 * @SerializedName and is marked with @Expose. The top-level class gathers the texts, pill buttons,
 * background color, save-tip checkbox, right-side container and per-state styling, while nested
 * classes model those sub-objects. Every property is nullable, and bgColor and isChecked are var,
 * so they can be changed after the object is built.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import java.io.Serializable

/**
 * Meets the title, subtitle, subtitle2 and background contracts by overriding titleData,
 * subtitleData, subtitle2Data and bgColor, and defaults disableDeselect to false when built in
 * code.
 */
data class TipsSnippetDataType1(
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData2? = null,
    @SerializedName("pill_buttons") @Expose val pillButtons: List<ZTipPillViewData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("save_tip_checkbox") @Expose val tipCheckBoxData: SaveTipCheckBox? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData2? = null,
    @SerializedName("right_container") @Expose val rightContainer: RightContainer? = null,
    @SerializedName("states") @Expose val states: List<States.Container>? = null,
    @SerializedName("disable_deselect") @Expose val disableDeselect: Boolean? = false,
) : BaseSnippetData(), Subtitle2DataProvider, BackgroundColorProvider {

    /**
     * isChecked is mutable, so the checkbox's checked state can be written back onto this same
     * object after parsing.
     */
    data class SaveTipCheckBox(
        @SerializedName("title") @Expose val title: TextData2? = null,
        @SerializedName("is_checked") @Expose var isChecked: Boolean? = false,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        @SerializedName("animation_data") @Expose val animationData: AnimationData? = null,
    ) : Serializable

    /**
     * Exposes its title through the TitleProvider contract alongside an optional button.
     */
    data class RightContainer(
        @SerializedName("title") @Expose override val titleData: TextData2? = null,
        @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    ) : TitleProvider, Serializable

    /**
     * Holds the colors for one state, and shouldDeselectPrevious stays null unless the JSON
     * supplies it.
     */
    data class States(
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
        @SerializedName("should_deselect_previous") @Expose val shouldDeselectPrevious: Boolean? = null
    ) : Serializable {
        /**
         * Pairs the selected and unselected styling, one entry of the states list.
         */
        data class Container(
            @SerializedName("selected") @Expose val selected: States? = null,
            @SerializedName("unselected") @Expose val unselected: States? = null,
        ) : Serializable
    }

}
