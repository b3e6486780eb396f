/*
 * Handles the positive button of the dialog shown before an out-of-stock toggle. It shows the OOS
 * timings for the given data, then logs the tap with the dialog data and the item id. Both button
 * texts it receives are ignored.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.utils.MenuAnalyticsTracker

class OosToggleDialogListener(
    private val fragment: EditCatalogueFragment,
    private val oosData: MenuOOSData,
    private val dialogData: DialogData,
    private val itemData: MenuItemRVData
) : Function2<String?, String?, Unit> {

    override fun invoke(positiveText: String?, negativeText: String?) {
        fragment.showOosTimings(oosData)
        MenuAnalyticsTracker.trackFreebieData(
            "menu_item_oos_toggle_pre_dialog_positive_btn_tap",
            "source_menu_item_oos_toggle_pre_dialog",
            dialogData,
            itemData.itemId
        )
    }
}
