package com.application.services.partner.menu.home.models.menu

import com.application.services.partner.menu.home.network.response.MenuInfoResponse
import com.application.services.partner.menu.home.network.response.MenuResponse

/**
 * Holds the menu response together with the menu info response,
 * so that both can be curated and updated as one model.
 */
data class RestaurantMenuDataCuratorModel(
    val menuResponse: MenuResponse?,
    val menuInfoResponse: MenuInfoResponse?
)
