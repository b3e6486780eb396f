package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * A row of tabs: its title, tab items, layout config and optional right button. Every tab type
 * holds its own tab id and whether its child views were already created.
 */
interface TabSnippetData : SnippetItem {
    val titleData: TextData?
    val items: List<TabSnippetItemData>?
    val tabConfig: TabConfig?
    val rightButton: ButtonData?
    var areChildViewsAlreadyCreated: Boolean?
    var tabId: Int?

    /**
     * Clears or sets the tab index that waits to be selected; types that keep none ignore it.
     */
    fun setPendingSelection(position: Int?) {}

    /**
     * Called when the tab id changes; types with nothing derived from the id ignore it.
     */
    fun onTabIdUpdated(tabId: Int?) {}

    /**
     * Sub-tab ids are ignored unless a type keeps them.
     */
    fun setSubTabId(subTabId: Int?) {}

    /**
     * The tab position a type keeps for restoring its selection; ignored unless a type keeps it.
     */
    fun setSelectedTabPosition(position: Int?) {}

    /**
     * Extra padding before the first tab; ignored unless a type keeps it.
     */
    fun setOffsetPadding(offsetPadding: Int?) {}

    /**
     * Whether the tab row must be rebuilt on the next bind; cleared once tabs are set up.
     */
    fun setShouldUpdateTabs(shouldUpdate: Boolean) {}

    /**
     * Keeps the strip's horizontal scroll offset, so a rebind restores it; ignored unless a type
     * keeps it.
     */
    fun updateScrollPosition(position: Int) {}
}
