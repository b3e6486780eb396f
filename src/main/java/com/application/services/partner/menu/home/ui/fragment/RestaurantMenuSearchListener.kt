/*
 * Sends search-box text to the menu view model. Each change first switches the tab to all items,
 * then searches, with null taken as empty.
 */
package com.application.services.partner.menu.home.ui.fragment

import androidx.appcompat.widget.SearchView

internal class RestaurantMenuSearchListener(
    private val fragment: RestaurantMenuFragment,
) : SearchView.OnQueryTextListener {
    /**
     * Submit does nothing beyond consuming the event.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    override fun onQueryTextChange(searchText: String?): Boolean {
        if (fragment.menuViewModel?.selectedTab != "tab_all_items") {
            fragment.menuViewModel?.selectedTab = "tab_all_items"
        }
        fragment.menuViewModel?.searchMenu(searchText ?: "")
        return true
    }
}
