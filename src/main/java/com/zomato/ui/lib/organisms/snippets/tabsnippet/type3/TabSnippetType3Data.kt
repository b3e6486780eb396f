/*
 * Holds the JSON-mapped state of a tab snippet: a title, its tab items, tab config, background
 * colour, a right button and display flags. It also carries two fields with no JSON annotations,
 * currentSnippetsTabIndex and areChildViewsAlreadyCreated, which code sets at runtime. The
 * hand-written equals, hashCode and toString cover all ten constructor properties, runtime fields
 * included. Because bgColor, tabId, currentSnippetsTabIndex and areChildViewsAlreadyCreated are
 * var, changing them after the object is stored in a hashed collection changes its hash.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.SelectableTabData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

class TabSnippetType3Data(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("items") override val items: List<TabSnippetType3ItemData>? = null,
    @Expose @SerializedName("tab_config") override val tabConfig: TabConfig? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @JvmField var currentSnippetsTabIndex: Int? = null,
    @Expose @SerializedName("right_button") override val rightButton: ButtonData? = null,
    @Expose @SerializedName("id") override var tabId: Int? = null,
    @Expose @SerializedName("show_bottom_separator") val shouldShowBottomSeparator: Boolean? = null,
    override var areChildViewsAlreadyCreated: Boolean? = null,
    @Expose @SerializedName("hide_elevation") val hideElevation: Boolean? = null,
) : TabSnippetData, SelectableTabData, BackgroundColorProvider {
    fun setCurrentSnippetsTabIndex(tabIndex: Int?) {
        currentSnippetsTabIndex = tabIndex
    }

    /**
     * Selection changes leave currentSnippetsTabIndex untouched; it changes only through
     * setCurrentSnippetsTabIndex or a direct write to the field.
     */
    override fun onTabSelectionChanged(tabIndex: Int?) {
        // No-op for this snippet type.
    }

    /**
     * Two instances are equal only when all ten fields match, runtime ones included. Items are
     * compared as lists, element by element, through TabSnippetType3ItemData.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabSnippetType3Data) return false

        if (titleData != other.titleData) return false
        if (items != other.items) return false
        if (tabConfig != other.tabConfig) return false
        if (bgColor != other.bgColor) return false
        if (currentSnippetsTabIndex != other.currentSnippetsTabIndex) return false
        if (rightButton != other.rightButton) return false
        if (tabId != other.tabId) return false
        if (shouldShowBottomSeparator != other.shouldShowBottomSeparator) return false
        if (areChildViewsAlreadyCreated != other.areChildViewsAlreadyCreated) return false
        if (hideElevation != other.hideElevation) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step, with a null
     * field adding 0. For example, if only tabId is 5, the seventh step gives 5 and the three
     * later steps give 5 × 31³ = 148955.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (tabConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (currentSnippetsTabIndex?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (tabId?.hashCode() ?: 0)
        result = 31 * result + (shouldShowBottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (areChildViewsAlreadyCreated?.hashCode() ?: 0)
        result = 31 * result + (hideElevation?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested values print through their own toString, so the text grows with the size of the item
     * list.
     */
    override fun toString(): String {
        return "TabSnippetType3Data(titleData=$titleData, items=$items, tabConfig=$tabConfig" +
                ", bgColor=$bgColor, currentSnippetsTabIndex=$currentSnippetsTabIndex" +
                ", rightButton=$rightButton, tabId=$tabId" +
                ", shouldShowBottomSeparator=$shouldShowBottomSeparator" +
                ", areChildViewsAlreadyCreated=$areChildViewsAlreadyCreated" +
                ", hideElevation=$hideElevation" +
                ")"
    }
}
