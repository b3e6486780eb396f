package com.application.services.partner.menu.home.ui.fragment.inventory

import com.application.services.partner.R
import com.application.services.partner.menu.home.helper.MenuDataCurator
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.InputSelectionItem

/**
 * The menus the inventory screen can switch between (its order type picker): delivery and intercity,
 * with [orderType], the one shown now, picked. The picked item's value comes back as the order type
 * (InventoryFragmentCallback).
 */
internal fun MenuDataCurator.getInputSelectionList(orderType: String): List<InputSelectionItem> = listOf(
    InputSelectionItem.RadioSelectionItem(
        AppContextHolder.getString(R.string.delivery_menu), "DELIVERY_TAKEAWAY", "DELIVERY_TAKEAWAY",
        orderType == "DELIVERY_TAKEAWAY"
    ),
    InputSelectionItem.RadioSelectionItem(
        AppContextHolder.getString(R.string.intercity_menu), "INTERCITY_ROLE", "INTERCITY_ROLE",
        orderType == "INTERCITY_ROLE"
    )
)
