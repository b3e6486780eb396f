package com.application.services.partner.menu.home.ui.viewmodel

/** The menu screen view model: [RestaurantMenuViewModel]. */
typealias RestaurantMenuViewModel2 = RestaurantMenuViewModel
