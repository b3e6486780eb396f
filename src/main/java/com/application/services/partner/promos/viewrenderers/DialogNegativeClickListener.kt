package com.application.services.partner.promos.viewrenderers

/**
 * The confirm dialog's "no" handler of a promo card, named DialogNegativeClickListener by the card
 * renderer.
 */
typealias DialogNegativeClickListener = PromoAnalyticsClickListener
