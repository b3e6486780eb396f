/*
 * Holds one child entry of a type-10 info rail read from JSON: how many cards are visible, a
 * private title, and a list of type-3 rail items. The data field is mutable and carries no
 * serialization annotations.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3Data
import java.io.Serializable

data class InfoRailType10ChildItem(
        @Expose @SerializedName("visible_cards") val visibleCards: Float?,
        @Expose @SerializedName("title") private val titleData: TextData2?,
        @Expose @SerializedName("items") val items: List<InfoRailType3>?,
        var data: InfoRailType3Data?
) : Serializable
