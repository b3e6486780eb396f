/*
 * Submits the add-ons list to the add-ons adapter and switches views, passing showAddOns as
 * whether a list exists.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import android.view.View
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

internal class SecondaryListObserver(
    private val fragment: InventoryViewFragment
) : (List<ListItem>?) -> Unit {
    override fun invoke(subMenu: List<ListItem>?) {
        fragment.addOnsAdapter?.submitList(subMenu)
        fragment.toggleViews(showAddOns = subMenu != null)
        fragment.binding?.run {
            // The tab bar shows only when an add-ons list exists and the tab view already holds
            // data.
            tabView.setVisibility(
                if (subMenu != null && tabView.getData() != null) View.VISIBLE
                else View.GONE
            )
        }
    }
}
