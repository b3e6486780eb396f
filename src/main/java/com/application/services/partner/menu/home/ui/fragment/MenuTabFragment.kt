package com.application.services.partner.menu.home.ui.fragment

/** The menu tab (the restaurant menu screen), as the inventory screen switches to it. */
typealias MenuTabFragment = RestaurantMenuFragment
