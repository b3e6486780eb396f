/*
 * Carries a serializable edit for the rows under one tab snippet in a list adapter. applyTabUpdate
 * finds the tab row by its id and removes countOfItemsToRemove rows right after it. It then
 * inserts itemsToBeAdded in their place and, when a position is given, moves the tab's selection
 * and redraws that row.
 */
package com.zomato.android.zcommons.utils

import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout
import java.io.Serializable

data class UpdateTabItemChildDataProvider(
    val itemsToBeAdded: List<SnippetItem>?,
    val tabId: String?,
    val countOfItemsToRemove: Int,
    val selectedTabItemPosition: Int?,
) : Serializable {

    fun applyTabUpdate(rvAdapter: ItemAdapter) {
        val originalAdapter = rvAdapter
        val originalAdapterItems = originalAdapter.items
        // Only the first TabSnippetData whose tabConfig id matches is used; a null tabId or no
        // match leaves the adapter untouched.
        val selectedIndex = tabId?.let { selectedTabId ->
            originalAdapterItems.indexOfFirst {
                it is TabSnippetData && it.tabConfig?.id == selectedTabId
            }
        } ?: -1

        if (selectedIndex != -1) {
            // Removal comes before insertion at the same index. For a tab at 3 and a count of 2,
            // rows 4 and 5 are dropped and the new items start at row 4.
            originalAdapter.removeItemRange(selectedIndex + 1, countOfItemsToRemove)
            itemsToBeAdded?.apply {
                originalAdapter.addAllItemsAt(selectedIndex + 1, this)
            }

            selectedTabItemPosition?.let {
                // The row at selectedIndex is read after the edits, which changed only later rows.
                // The old selected tab is cleared before the new position is marked, and
                // ListUtils.getOrNull checks that position against the list.
                val tabData = (originalAdapterItems[selectedIndex] as? TabSnippetData)
                val tabSnippetItemList = tabData?.items
                tabSnippetItemList?.firstOrNull {  it.isSelected == true }?.isSelected = false
                ListUtils.getOrNull(selectedTabItemPosition, tabSnippetItemList)?.isSelected = true

                originalAdapter.notifyItemChanged(
                    selectedIndex,
                    TabSnippetLayout.TabSnippetPayloadType.RENDER_TABS_LAYOUT
                )
            }
        }
    }

}
