package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.partner.menu.home.network.response.MenuResponse
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import com.application.services.partner.utils.PartnerSettings

/**
 * What the item editor's rows are built from: the item (a new, empty one in the add flow), the
 * menu's secondary info and menu data, and the screen the editor was opened from.
 */
class CatalogueItemModel(
    val menuItem: MenuItemRVData?,
    val secondaryInfo: MenuSecondaryInfo?,
    val menuData: MenuResponse?,
    val screenName: String,
) {
    /** The outlet the item belongs to: the logged-in restaurant. */
    val restaurantId: String get() = PartnerSettings.getResId()
}
