/*
 * Runs when the dialog shown before an item's out-of-stock toggle is dismissed: it refreshes that
 * item's row and records the dismissal with the dialog data and the item id.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.utils.MenuAnalyticsTracker

class OosToggleDismissAction(private val fragment: EditCatalogueFragment, private val oosData: MenuOOSData, private val dialogData: DialogData, private val itemData: MenuItemRVData): () -> Unit {
    override fun invoke() {
        // A missing item position falls back to -1.
        fragment.mAdapter.notifyItemChanged(oosData.itemPosition ?: -1)
        MenuAnalyticsTracker.trackFreebieData("menu_item_oos_toggle_pre_dialog_dismiss", "source_menu_item_oos_toggle_pre_dialog", dialogData, itemData.itemId)
    }
}
