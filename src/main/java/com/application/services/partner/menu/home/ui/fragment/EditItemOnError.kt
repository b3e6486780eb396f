/*
 * Works as a throwable callback that ignores the error it receives. It clears search focus, opens
 * the catalogue editor and logs an item-edit click for the given menu item.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import com.application.services.partner.menu.catalogue.ui.fragment.EditCatalogueFragment
import com.application.services.partner.menu.catalogue.ui.model.EditCatalogueSection
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.utils.MenuAnalyticsTracker
import com.application.services.partner.ui.activities.BaseActivity

class EditItemOnError(
    private val info: EditCatalogueSection.EditCatalogueScrollInfo?,
    private val fragment: RestaurantMenuFragment,
    private val data: MenuItemRVData
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Clearing focus first keeps the search field from holding input while the editor screen
        // opens.
        fragment.searchView?.clearFocus()
        (fragment.activity as? BaseActivity)?.let { activity ->
            BaseActivity.showFragment(
                activity,
                EditCatalogueFragment().apply {
                    arguments = Bundle().apply {
                        // When scroll info is null the editor gets only the action type. When the
                        // host activity is not a BaseActivity nothing opens, but the event is
                        // still logged.
                        putInt("action_type", 2)
                        if (info != null) {
                            putParcelable("scroll_info", info)
                        }
                    }
                }
            )
        }
        MenuAnalyticsTracker.trackEvent(
            data.itemId,
            data.shortName,
            "menu_item_edit_click",
            "menu_screen"
        )
    }
}
