package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuContent
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Curates the filtered menu's rows for the multiple item selection list, drawn in [style]: the
 * category, sub-category and item rows of [MenuItemsListBuilder], with [selectedItems] ticked.
 * Rows can be ticked unless the menu is locked; the select-all row shows unless only one item may
 * be chosen.
 */
class MultipleMenuItemSelectionCurator(private val style: MultipleSelectionStyle) {

    fun curateMenuItems(
        filteredMenu: FilteredMenuContent,
        entityGroup: String,
        disabledItems: Set<String>,
        highlightedItems: Set<String>,
        selectedItems: Set<String>,
        isLockEnabled: Boolean,
        singleItemSelection: Boolean
    ): List<ListItem> = MenuItemsListBuilder(
        filteredMenu,
        style,
        "",
        !singleItemSelection,
        selectedItems,
        emptySet(),
        !isLockEnabled,
        emptySet()
    ).build()
}
