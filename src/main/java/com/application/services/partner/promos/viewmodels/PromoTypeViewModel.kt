package com.application.services.partner.promos.viewmodels

/**
 * The promo type screen's view model, named PromoTypeViewModel by its factory and loader.
 */
typealias PromoTypeViewModel = PromosTypeViewModel
