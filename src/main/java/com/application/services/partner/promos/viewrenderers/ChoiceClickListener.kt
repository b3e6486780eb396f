package com.application.services.partner.promos.viewrenderers

/**
 * The confirm dialog's "yes" handler of a promo card, named ChoiceClickListener by the card renderer.
 */
typealias ChoiceClickListener = PromoOptionClickListener
