package com.application.services.partner.menu.itemselection

import android.os.Bundle
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuCatalogue
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Represents the UI state for [MenuItemSelectionBottomSheet].
 */
data class MenuItemSelectionState(
    /** List of menu items to display. */
    val menuItems: List<ListItem> = emptyList(),
    /** Currently selected menu item. */
    val selectedItem: FilteredMenuCatalogue? = null,
    /** Indicates whether data is being loaded. */
    val isLoading: Boolean = false,
    /** Optional error message to display. */
    val errorMessage: OneShotValue<String?>? = null,
    /** Event used to propagate result back to caller. */
    val result: OneShotValue<Bundle?>? = null,
    /** Event emitted when a click action occurs. */
    val clickAction: OneShotValue<ClickActionData?>? = null,
    /** Indicates whether the bottom action button is enabled. */
    val isActionButtonEnabled: Boolean = false
)
