package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

/**
 * Partial-rebind payload of a promo card (type 3): [isExpanded] true shows the apply button's loader,
 * false or null hides it and shows the button again.
 */
data class PromoAccordionPayload(
    val isExpanded: Boolean? = null
)
