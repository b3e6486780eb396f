/*
 * Positive-button handler for the OOS pre-toggle dialog. It ignores both string arguments, opens
 * stock management for the item and OOS data, then logs a positive-tap event with the dialog data
 * and item id.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.utils.MenuAnalyticsTracker

class OosTogglePositiveClickListener(
    private val dialogData: DialogData,
    private val fragment: RestaurantMenuFragment,
    private val itemData: MenuItemRVData?,
    private val oosData: MenuOOSData,
) : (String, String) -> Unit {

    override fun invoke(p1: String, p2: String) {
        fragment.showStockManagement(itemData, oosData)
        // Null when itemData is null; tracking still runs.
        val refId = itemData?.itemId
        MenuAnalyticsTracker.trackFreebieData("menu_item_oos_toggle_pre_dialog_positive_btn_tap", "source_menu_item_oos_toggle_pre_dialog", dialogData, refId)
    }
}
