package com.application.services.partner.promos.viewrenderers

/**
 * The promo card listener (card tap, reason pick, deeplinks), named PromoItemListener by the promo
 * list screens.
 */
typealias PromoItemListener = PromoInteractionListener
