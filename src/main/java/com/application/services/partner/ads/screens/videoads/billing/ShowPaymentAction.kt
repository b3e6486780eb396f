/*
 * Opens the payment screen with the received value and null as the second argument.
 */
package com.application.services.partner.ads.screens.videoads.billing

class ShowPaymentAction(
    private val fragment: VideoAdsBillingFragment
) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        fragment.openPaymentScreen(value, null)
    }
}
