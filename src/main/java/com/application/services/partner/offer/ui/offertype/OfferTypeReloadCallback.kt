/*
 * Reloads the offers list on each invocation, ignoring the Int argument.
 */
package com.application.services.partner.offer.ui.offertype

class OfferTypeReloadCallback(private val fragment: OfferTypeFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.loadOffers()
    }
}
