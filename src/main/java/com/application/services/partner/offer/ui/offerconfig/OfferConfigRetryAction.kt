/*
 * Adapts the empty view's retry callback, ignoring its Int argument and calling the fragment's
 * retry.
 */
package com.application.services.partner.offer.ui.offerconfig

class OfferConfigRetryAction(private val fragment: OfferConfigFragment) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.retry()
    }
}
