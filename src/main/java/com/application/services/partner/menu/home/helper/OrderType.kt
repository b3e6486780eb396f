package com.application.services.partner.menu.home.helper

/** The menu an item or category belongs to: [OrderType2]. */
typealias OrderType = OrderType2
