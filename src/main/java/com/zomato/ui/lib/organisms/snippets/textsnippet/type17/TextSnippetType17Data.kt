/*
 * Gson model for the whole row: the JSON key buttons fills itemsList, one tile per entry, and
 * should_stretch_layout decides whether tiles stretch to share the row width.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * A null shouldStretchLayout acts as false in the view, which compares it with true.
 */
data class TextSnippetType17Data(
    @Expose
    @SerializedName("buttons")
    val itemsList: List<TextSnippetType17Item>? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("should_stretch_layout")
    val shouldStretchLayout : Boolean? = null
) : BaseSnippetData(), SnippetItem, BackgroundColorProvider
