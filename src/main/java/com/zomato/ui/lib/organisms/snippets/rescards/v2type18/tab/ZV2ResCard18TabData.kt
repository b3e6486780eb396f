/*
 * Describes one selectable tab that Gson fills from JSON through the serialized names. It carries
 * a title, an id, a mutable selection flag, and primary and secondary click actions. A nested
 * container wraps a list of such tabs. The tab view reads the selection flag on each bind to pick
 * its colours.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * clickAction and secondaryClickActions have no defaults, so Kotlin callers must pass them.
 * isSelected stays null unless the JSON sets it, and the view treats null the same as false.
 */
data class ZV2ResCard18TabData(
    @SerializedName("title")
    @Expose
    val title: TextData2? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>?,

    ) : InteractiveBaseSnippetData(), SnippetItem, Identifiable {
    /**
     * Wraps the tab list under the "items" key; items stays null when that key is absent.
     */
    data class ZV2ResCard18TabContainer(
        @SerializedName("items")
        @Expose
        val items: List<ZV2ResCard18TabData>? = null,
    ) : Serializable
}
