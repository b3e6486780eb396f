package com.application.services.partner.menu.home.network.model

/** The result of a stock update, as the inventory screen names it. */
typealias UpdateStockResponse = ItemStockUpdateData
