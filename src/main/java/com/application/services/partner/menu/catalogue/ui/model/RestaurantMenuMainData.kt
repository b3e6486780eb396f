package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.partner.menu.home.ui.model.RestaurantRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * This model is used to wrap the data for restaurant menu.
 */
data class RestaurantMenuMainData(
    val resBasicData: RestaurantRVData,
    val menuListData: List<ListItem>,
    val menuItemsListData: List<ListItem>
)
