/*
 * Gson-mapped model for a type-2 tabular snippet: a grid of cells plus a layout configuration.
 * Each cell carries an image, a click action, a title and a background color. Cells extend
 * tracking data and are Serializable. The click listener reads the grid's cells by row and column.
 * Equality and hashing use only the grid and the layout configuration.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

import java.io.Serializable

class TabularSnippetDataType2(
    @SerializedName("items")
    @Expose val items: List<List<TabularSnippetItem>>? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(), SnippetItem {
    /**
     * A data class's generated equals covers only these four properties, so state from
     * BaseTrackingData, such as tracking data, does not affect cell equality.
     */
    data class TabularSnippetItem(
        @SerializedName("image")
        @Expose val imageData: ImageData? = null,
        @SerializedName("click_action")
        @Expose val actionItemData: ActionItemData? = null,
        @SerializedName("title")
        @Expose val title: TextData? = null,
        @SerializedName("bg_color")
        @Expose val bgColor: ColorData? = null
    ) : BaseTrackingData(), Serializable

    /**
     * State inherited from BaseSnippetData is not compared, so snippets differing only there
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabularSnippetDataType2) return false
        if (items != other.items) return false
        if (layoutConfigData != other.layoutConfigData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = items?.hashCode() ?: 0
        result = 31 * result + layoutConfigData.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabularSnippetDataType2(items=$items, layoutConfigData=$layoutConfigData)"
    }
}
