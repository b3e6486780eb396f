package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo

/**
 * What the item editor is built from: the menu item (null for a new item) and the menu's
 * secondary info (tag groups, services, limits).
 */
data class MenuItemInfoModel(
    val menuItem: MenuItemRVData?,
    val secondaryInfo: MenuSecondaryInfo?,
)
