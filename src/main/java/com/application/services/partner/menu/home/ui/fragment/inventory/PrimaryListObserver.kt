/*
 * Submits the main menu list to the inventory adapter and switches views on whether a list exists.
 * A null list is treated as no content.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import android.view.View
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

internal class PrimaryListObserver(
    private val fragment: InventoryViewFragment
) : (List<ListItem>?) -> Unit {
    override fun invoke(mainMenu: List<ListItem>?) {
        fragment.inventoryAdapter?.submitList(mainMenu)
        fragment.toggleViews(mainMenu != null)
        fragment.binding?.run {
            // The tab bar shows only when a list exists and the tab view already holds data.
            tabView.setVisibility(
                if (mainMenu != null && tabView.getData() != null) View.VISIBLE
                else View.GONE
            )
        }
    }
}
