package com.application.services.partner.menu.home.ui.fragment.inventory

import android.view.View

/**
 * Mirrors the primary observer for the sub-item list; null hides it and the tabs.
 */
internal class SecondaryListObserver(
    private val fragment: InventoryViewFragment
) : (List<InventorySubItem>?) -> Unit {
    override fun invoke(subMenu: List<InventorySubItem>?) {
        fragment.secondaryAdapter?.submitList(subMenu)
        fragment.updateListVisibility(showSubMenu = subMenu != null)
        fragment.binding?.run {
            // Tabs stay hidden until tab data is set, even with a sub-list present.
            tabView.setVisibility(
                if (subMenu != null && tabView.getData() != null) View.VISIBLE
                else View.GONE
            )
        }
    }
}
