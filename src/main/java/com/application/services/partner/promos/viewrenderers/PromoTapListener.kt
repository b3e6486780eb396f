package com.application.services.partner.promos.viewrenderers

/**
 * The click handler of a promo card's status buttons, named PromoTapListener by the card renderer.
 */
typealias PromoTapListener = TapType
