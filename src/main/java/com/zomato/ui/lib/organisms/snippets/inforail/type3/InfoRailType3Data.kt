package com.zomato.ui.lib.organisms.snippets.inforail.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Gson model of "info_rail_type_3". Only its type is read so far: the deserialiser mapping and the renderer, and InfoRailType10ChildItem keeps one per tab.
 */
class InfoRailType3Data : BaseSnippetData(), SnippetItem {
    @SerializedName("items")
    @Expose
    val items: List<InfoRailType3>? = null
}
