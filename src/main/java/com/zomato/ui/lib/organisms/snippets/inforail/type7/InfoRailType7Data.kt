package com.zomato.ui.lib.organisms.snippets.inforail.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Gson model of "info_rail_type_7". Only its type is read so far: the deserialiser mapping and InfoRailSnippetType7VR.
 */
class InfoRailType7Data : BaseSnippetData(), SnippetItem {
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null
}
