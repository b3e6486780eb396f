/*
 * Holds one tab strip's data: the title, the tab items, a right button, an id, the tab config and
 * a background colour are read from JSON through Gson, while subTabConfig,
 * areChildViewsAlreadyCreated, isNonSticky and bottomSeparatorData carry no Gson annotations.
 * equals, hashCode and toString cover only the ten constructor properties. The selected tab, the
 * scroll offset and the filter-header flag live in body properties that the setters change in
 * place, so updating them never alters equality or hashing.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

class TabSnippetType5Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("items")
    @Expose
    override val items: List<TabSnippetItemDataType5>? = null,
    var subTabConfig: TabConfig? = null,
    @SerializedName("right_button")
    @Expose
    override val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("id")
    override var tabId: Int? = null,
    @SerializedName("tab_config")
    @Expose
    override var tabConfig: TabConfig? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    override var areChildViewsAlreadyCreated: Boolean? = null,
    val isNonSticky: Boolean = false,
    val bottomSeparatorData: BottomSeparatorData? = null
) : BaseSnippetData(), TabSnippetData, BackgroundColorProvider {

    /**
     * Whether the tab row heads a filters section (set by the filters page's mapper).
     */
    var isFilterHeader: Boolean = false


    /**
     * Compares the ten constructor properties one by one, so two instances that differ only in
     * isFilterHeader, selectedTabPosition or scrollPosition are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabSnippetType5Data) return false

        if (titleData != other.titleData) return false
        if (items != other.items) return false
        if (subTabConfig != other.subTabConfig) return false
        if (rightButton != other.rightButton) return false
        if (tabId != other.tabId) return false
        if (tabConfig != other.tabConfig) return false
        if (bgColor != other.bgColor) return false
        if (areChildViewsAlreadyCreated != other.areChildViewsAlreadyCreated) return false
        if (isNonSticky != other.isNonSticky) return false
        if (bottomSeparatorData != other.bottomSeparatorData) return false

        return true
    }

    /**
     * Folds the same ten properties, in the same order as equals, with multiplier 31, and counts a
     * null as 0. With every property null and isNonSticky false, result stays 0 until the
     * isNonSticky line gives 1237, and the last line gives 31 * 1237 = 38347.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (subTabConfig?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (tabId?.hashCode() ?: 0)
        result = 31 * result + (tabConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (areChildViewsAlreadyCreated?.hashCode() ?: 0)
        result = 31 * result + isNonSticky.hashCode()
        result = 31 * result + (bottomSeparatorData?.hashCode() ?: 0)
        return result
    }

    @JvmField
    var selectedTabPosition: Int? = null

    /**
     * The strip's last horizontal scroll offset, restored when the tabs are bound again.
     */
    var scrollPosition: Int? = null

    /**
     * Only stores the offset, and scrollPosition stays null until the first call.
     */
    override fun updateScrollPosition(position: Int) {
        scrollPosition = position
    }
    override fun setSelectedTabPosition(position: Int?) {
        this.selectedTabPosition = position
    }

    /**
     * Prints the same ten properties that equals compares, so the mutable selection and scroll
     * state never appear.
     */
    override fun toString(): String {
        return "TabSnippetType5Data(titleData=$titleData, items=$items, subTabConfig=$subTabConfig, rightButton=$rightButton, tabId=$tabId, tabConfig=$tabConfig, bgColor=$bgColor, areChildViewsAlreadyCreated=$areChildViewsAlreadyCreated, isNonSticky=$isNonSticky, bottomSeparatorData=$bottomSeparatorData)"
    }
}
