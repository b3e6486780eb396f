/*
 * Retry callback that reloads offers and ignores its Int argument.
 */
package com.application.services.partner.offer.ui.customoffer

class RetryAction(private val fragment: CustomOffersFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.loadOffers()
    }
}
