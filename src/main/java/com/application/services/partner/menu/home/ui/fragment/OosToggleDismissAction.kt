/*
 * Dismiss action for the OOS pre-toggle dialog. It has the fragment refresh the item for the given
 * MenuOOSData, then logs a dismiss event with the dialog data and the item's id.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.utils.MenuAnalyticsTracker

class OosToggleDismissAction(
    private val dialogData: DialogData,
    private val fragment: RestaurantMenuFragment,
    private val itemData: MenuItemRVData?,
    private val oosData: MenuOOSData,
) : () -> Unit {

    override fun invoke() {
        fragment.refreshItemAfterOos(oosData)
        // refId is null when no item data was supplied, and the event is still sent.
        val refId = itemData?.itemId
        MenuAnalyticsTracker.trackFreebieData("menu_item_oos_toggle_pre_dialog_dismiss", "source_menu_item_oos_toggle_pre_dialog", dialogData, refId)
    }
}
