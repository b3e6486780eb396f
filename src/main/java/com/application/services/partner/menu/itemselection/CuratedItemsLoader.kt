/*
 * Builds the list shown for one menu category. The menu items are fetched on the default
 * dispatcher, and then a single search snippet is placed in front of them. The snippet's text
 * comes from the app's string resources.
 */
package com.application.services.partner.menu.itemselection

import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuContent
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.snippet.model.SnippetItem
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns curated item list with search [SnippetItem] and fetched menu items applied.
 */
suspend fun FilteredMenuContent.loadCuratedItems(
    curator: MenuItemSelectionCurator,
    categoryId: String,
    categoryName: String
): ArrayList<ListItem> {
    val resultItems: ArrayList<ListItem> = arrayListOf()
    // The fetch runs on Dispatchers.Default rather than the caller's dispatcher, and this function
    // suspends until the fetch returns.
    val moreData = withContext(Dispatchers.Default) {
        getMenuItemsListCoroutine(this@loadCuratedItems, categoryName, curator, categoryId)
    }

    val map = arrayListOf<ListItem>().apply {
        // The search snippet always comes first, so a fetch that returns three items gives a
        // four-item list with the search entry at index zero.
        this += SnippetItem(
            AppContextHolder.mContext.resources.getString(R.string.search_by_item_name),
            layoutConfigData = LayoutConfigData.Presets.createBaseMargins()
        )
        addAll(moreData)
    }
    resultItems += map

    return resultItems
}
