/*
 * Gson models for a snippet made of a top container and a bottom container. The top container
 * holds a checkbox, title, subtitle and click action. The bottom container holds a disabled flag,
 * a top separator, a button and a list of items, each with its own separator and button. Each
 * field is mapped to a JSON key by @SerializedName and marked with @Expose.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * The snippet's id and bg_color fill the id and bgColor members required by Identifiable and
 * BackgroundColorProvider.
 */
data class CheckBoxSnippetType5Data(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("top_container") @Expose val topContainerData: TopContainerData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainerData: BottomContainerData? = null,
) : BaseSnippetData(), Identifiable, AnimatableItem, BackgroundColorProvider, SnippetItem {


    /**
     * The title and subtitle1 keys fill titleData and subtitleData, which TitleSubtitleData
     * requires.
     */
    data class TopContainerData(
        @SerializedName("checkbox") @Expose val checkBoxData: CheckBoxData? = null,
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    ): BaseTrackingData(), TitleSubtitleData {
    }

    data class BottomContainerData(
        @SerializedName("is_disabled") @Expose private val isDisabled: Boolean? = null,
        @SerializedName("top_separator") @Expose private val topSeparatorData: SnippetConfigSeparator? = null,
        @SerializedName("button") @Expose val buttonData: ButtonData? = null,
        @SerializedName("items") @Expose val itemsData: List<BottomContainerItemData>? = null
    ): BaseTrackingData() {
        /**
         * The separator field is private, so this read-only accessor is how other code reaches it.
         */
        fun getTopSeparatorData() = topSeparatorData
    }

    /**
     * Each entry of the bottom container's items list holds its own separator and button.
     */
    data class BottomContainerItemData(
        @SerializedName("top_separator") @Expose private val topSeparatorData: SnippetConfigSeparator? = null,
        @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    ): BaseTrackingData() {
        /**
         * This returns the private separator value for this item.
         */
        fun getTopSeparatorData() = topSeparatorData
    }
}
