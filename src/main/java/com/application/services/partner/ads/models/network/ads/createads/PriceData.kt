package com.application.services.partner.ads.models.network.ads.createads

/**
 * The price entries of budgets and buttons are the same priced parameters as AdsPriceData.
 */
typealias PriceData = AdsPriceData
