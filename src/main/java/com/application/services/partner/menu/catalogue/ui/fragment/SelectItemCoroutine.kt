/*
 * Toggles a checkbox row inside the grouped tag selector list. It finds the first
 * ItemTagSelectorData whose rows contain the clicked item and flips the selection of a copy of
 * that row. It then stores the new rows on the group and refreshes the row on the main thread. If
 * no group holds the item, nothing happens.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.model.ItemTagSelectorData
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Helper function to handle item selection in a coroutine.
 */
internal suspend fun selectItemCoroutine(fragment: EditCatalogueFragment, item: ListItem?) {
    val itemName = fragment.mAdapter.currentList.indexOfFirst {
        it is ItemTagSelectorData && it.rvDataList.contains(item)
    }

    if (itemName != -1) {
        fragment.mAdapter.currentList[itemName].let { item2 ->
            if (item2 is ItemTagSelectorData) {
                val subList = item2.rvDataList.toMutableList().apply {
                    // Only the first matching checkbox item is toggled
                    run loop@{
                        this.forEachIndexed { itemIndex2, item2 ->
                            if (item2 == item && item2 is TextWithRightCheckboxModel) {
                                this[itemIndex2] = item2.copy(isSelected = !item2.isSelected)
                                return@loop
                            }
                        }
                    }
                }
                // The group object inside the adapter's current list is changed directly, so no
                // new list is submitted and the row must be refreshed by its position.
                item2.rvDataList = subList
                withContext(Dispatchers.Main) {
                    notifyItemChangedCoroutine(fragment, itemName)
                }
                return
            }
        }
    }
}
