package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.home.models.menu.RestaurantMenuDataCuratorModel
import com.application.services.partner.menu.home.network.response.MenuResponse

/** The loaded menu's response, under the name the menu screen's toolbar reads. */
internal val RestaurantMenuDataCuratorModel.response: MenuResponse?
    get() = menuResponse
