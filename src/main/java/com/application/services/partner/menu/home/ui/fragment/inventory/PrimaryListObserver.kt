package com.application.services.partner.menu.home.ui.fragment.inventory

import android.view.View

/**
 * A null list hides the main list and the tab bar.
 */
internal class PrimaryListObserver(
    private val fragment: InventoryViewFragment
) : (List<MenuItem>?) -> Unit {
    override fun invoke(mainMenu: List<MenuItem>?) {
        fragment.primaryAdapter?.submitList(mainMenu)
        fragment.updateListVisibility(mainMenu != null)
        fragment.binding?.run {
            // Tabs show only when there is both a list and tab data.
            tabView.setVisibility(
                if (mainMenu != null && tabView.getData() != null) View.VISIBLE
                else View.GONE
            )
        }
    }
}
