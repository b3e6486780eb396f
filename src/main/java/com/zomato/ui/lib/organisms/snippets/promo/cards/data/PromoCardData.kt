package com.zomato.ui.lib.organisms.snippets.promo.cards.data

import java.io.Serializable

/**
 * Marks the data of a promo card, handed back to the listener when a promo is applied, resolved
 * or opened for more details.
 */
interface PromoCardData : Serializable
