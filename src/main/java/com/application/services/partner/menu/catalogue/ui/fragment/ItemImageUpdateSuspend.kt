/*
 * Refreshes the first HorizontalItemsRVData row in the adapter's list with the horizontal items of
 * the item fetched from catalogueHelper, then redraws that row. If the list has no such row, it
 * posts FragmentActionRunnable with action 1 on the fragment's root view instead.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.uikit.snippet.HorizontalItemsRVData

class ItemImageUpdateSuspend(
    private val fragment: EditCatalogueFragment,
    private val itemPair: Pair<Boolean, MenuItemRVData>
) {
    suspend fun invokeSuspend() {
        val item =
            fragment.viewModel?.catalogueHelper?.fetchMenuItem(itemPair.second)

        // Example: a list of text, horizontal and text rows gives index 1; with no horizontal row,
        // -1 becomes null.
        val indexChanged = fragment.mAdapter.currentList.indexOfFirst {
            it is HorizontalItemsRVData
        }.let {
            if (it < 0) null
            else it
        }

        if (indexChanged != null) {
            ((fragment.mAdapter.currentList[indexChanged]) as? HorizontalItemsRVData)?.apply {
                // If the fetched value is not a HorizontalItemsRVData, the row's items become
                // null.
                horizontalListItems = (item as? HorizontalItemsRVData)?.horizontalListItems
            }
            fragment.mAdapter.notifyItemChanged(indexChanged)
        } else {
            fragment.binding?.root?.post(
                FragmentActionRunnable(
                    fragment,
                    1
                )
            )
        }
    }
}
