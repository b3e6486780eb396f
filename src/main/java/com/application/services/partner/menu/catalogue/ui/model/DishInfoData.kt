package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The dish info row of the item editor: the dish info text sent as the request's dishInfo, and
 * whether the restaurant recommends the item (sent as the "restaurant-recommended" tag).
 */
data class DishInfoData(
    var info: String? = null,
    var isRecommended: Boolean? = null,
) : ListItem
