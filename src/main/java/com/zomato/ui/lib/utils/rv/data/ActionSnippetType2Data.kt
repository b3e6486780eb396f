/*
 * Holds the Gson-mapped fields of a snippet made of a button and a title on a background colour,
 * and exposes that colour and the id through BackgroundColorProvider and Identifiable.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

data class ActionSnippetType2Data(
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("title")
    private val titleData: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    val spacingConfigData: SpacingConfigData? = null
) : BaseSnippetData(), BackgroundColorProvider, Identifiable
