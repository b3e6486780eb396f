package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The categories an item is placed in, as the item editor shows them.
 */
data class ItemCategoryData(
    var categories: List<MenuCategoryRVData>?,
) : ListItem
