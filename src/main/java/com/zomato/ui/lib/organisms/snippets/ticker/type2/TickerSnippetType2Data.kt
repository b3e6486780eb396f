package com.zomato.ui.lib.organisms.snippets.ticker.type2

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Gson model of the "ticker_snippet_type_2" snippet; a tap on it is reported with this data.
 */
class TickerSnippetType2Data : BaseSnippetData(), SnippetItem {
    /** The ticker's button; a tap on the ticker runs its click action. */
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null
}
