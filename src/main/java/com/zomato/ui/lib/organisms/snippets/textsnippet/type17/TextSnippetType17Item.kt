/*
 * Gson model for one tile. The view uses bgColor for the fill, the first colour and the width of
 * border for the stroke, titleData for the title, and bottomContainer, when present, for the
 * coloured strip under the title.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * The whole item is handed to SnippetClickDispatcher as the click target, so clickAction and value
 * go along with a tap.
 */
data class TextSnippetType17Item(
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("border")
    override var border: Border? = null,
    @Expose
    @SerializedName("value")
    var value: Float? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: TextSnippetType17ItemBottomContainer? = null,
) : BaseSnippetData(),
    TitleProvider,
    BackgroundColorProvider
