package com.zomato.ui.lib.organisms.snippets.inputtext.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * Data model representing the configuration for the Input Text Snippet Type 5
 *
 * This data class encapsulates all the configurable properties for the input text snippet,
 * including text content and optional action handling.
 *
 * @property titleData The title text content with formatting and styling information
 * @property inputConfig Configuration for the input field
 * @property errorMessage Error message with styling information
 * @property bgColor Background color specification
 */
data class InputTextSnippetType5Data(

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("input_config")
    val inputConfig: InputConfig? = null,

    @Expose
    @SerializedName("error")
    val errorMessage: TextData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), TitleProvider, SnippetItem, BackgroundColorProvider {

    /**
     * Settings for the code input: the box count and any prefilled code.
     */
    data class InputConfig(
        @Expose
        @SerializedName("length")
        val length: Int? = null,

        @Expose
        @SerializedName("text")
        val pin: String? = null) : Serializable
}
