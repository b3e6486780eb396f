/*
 * Describes one tab entry of a tab snippet: its identifier, title, selection flag and click
 * actions, the raw tab data and child snippets from JSON, and a curatedChildRvItems list that is
 * not JSON-mapped. It extends InteractiveBaseSnippetData and implements TabSnippetItemData and
 * SnippetItem, so it can serve as a list item as well as a tab. Equality, hashing and text form
 * cover its eight constructor properties only, and leave out anything inherited from
 * InteractiveBaseSnippetData.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

class TabSnippetType3ItemData(
    @Expose @SerializedName("identifier") override val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_selected") override var isSelected: Boolean? = false,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tab_data") private val tabData: TabSnippetItemTabData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("snippets") private val snippets: List<SnippetResponseData>? = null,
    @JvmField val curatedChildRvItems: List<SnippetItem>? = null
): InteractiveBaseSnippetData(), TabSnippetItemData, SnippetItem {

    /**
     * The private tabData and snippets fields take part in equality, so two tabs with the same
     * title and id are still unequal when their child payloads differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabSnippetType3ItemData) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (isSelected != other.isSelected) return false
        if (clickAction != other.clickAction) return false
        if (tabData != other.tabData) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (snippets != other.snippets) return false
        if (curatedChildRvItems != other.curatedChildRvItems) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold and field order as equals, with a null field adding 0.
     * Because isSelected is var, toggling it changes the hash. Large intermediate values wrap
     * around as ordinary Int overflow.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (tabData?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (snippets?.hashCode() ?: 0)
        result = 31 * result + (curatedChildRvItems?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the private tabData and snippets as well, so the output exposes the full child
     * payload.
     */
    override fun toString(): String {
        return "TabSnippetType3ItemData(id=$id, title=$title, isSelected=$isSelected" +
                ", clickAction=$clickAction, tabData=$tabData" +
                ", secondaryClickActions=$secondaryClickActions, snippets=$snippets" +
                ", curatedChildRvItems=$curatedChildRvItems)"
    }
}
