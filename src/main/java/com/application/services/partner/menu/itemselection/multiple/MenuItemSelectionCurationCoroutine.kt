/*
 * Builds the row list for the multiple-item selection screen. The curator turns the filtered menu
 * into category rows off the calling thread, then this function places a search header and a
 * "menu_start" marker ahead of them. The header text comes from AppContextHolder.mContext, so that
 * context must be set first.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuContent
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.snippet.model.SnippetItem
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun curateMenuItemsForSelection(
    curator : MultipleMenuItemSelectionCurator,
    filteredMenu : FilteredMenuContent,
    entityGroup : String,
    selectedItems : Set<String>,
    disabledItems : Set<String>,
    highlightedItems : Set<String>,
    isLockEnabled : Boolean,
    singleItemSelection : Boolean
): ArrayList<ListItem> {

    // The result holds at least two rows, the header and the marker, even when curation returns
    // nothing.
    val finalList = arrayListOf<ListItem>()

    // Curation runs on Dispatchers.Default; the id sets are handed over in disabled, highlighted,
    // selected order, which differs from this function's parameter order.
    val menuCategoryList : List<ListItem> = withContext(Dispatchers.Default) {
        curator.curateMenuItems(
            filteredMenu,
            entityGroup,
            disabledItems,
            highlightedItems,
            selectedItems,
            isLockEnabled,
            singleItemSelection
        )
    }

    // Search header first, then a marker view ahead of the menu items
    finalList.add(SnippetItem(
        AppContextHolder.mContext.resources.getString(R.string.search_by_item_name),
        layoutConfigData = LayoutConfigData()
    ))

    finalList.add(DummyViewData2("menu_start"))

    finalList.addAll(menuCategoryList)

    return finalList
}
