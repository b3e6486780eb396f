package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/**
 * Tab data that is told which tab index is selected. Types that keep the selection on their items
 * ignore the index.
 */
interface SelectableTabData {
    fun setSelectedIndex(index: Int) {
        setSelectedTabIndex(index)
        onTabSelectionChanged(index)
    }

    fun setSelectedTabIndex(selectedTabIndex: Int?) {}

    fun onTabSelectionChanged(tabIndex: Int?) {}

    fun setTabCount(tabCount: Int?) {}
}
