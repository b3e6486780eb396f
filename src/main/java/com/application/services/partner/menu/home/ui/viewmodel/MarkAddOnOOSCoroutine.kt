/*
 * Toggles an add-on's stock state through the use case and pushes each emitted result into
 * oosLiveData.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import com.application.services.partner.menu.home.ui.model.MenuOOSData

internal suspend fun RestaurantMenuViewModel.markAddOnOOS(menuOOSData: MenuOOSData) =
    menuAddOnsOOSUseCases.toggleAddOnStock(menuOOSData, menuRepository).collect {
        oosLiveData.value = it
    }
