/*
 * Updates the no-content view with the given value and sets its retry to reload offers.
 */
package com.application.services.partner.offer.ui.customoffer

class NoContentRenderer(private val fragment: CustomOffersFragment) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        fragment.binding?.noContent?.updateContent(integer, retryCallback = RetryAction(fragment))
    }
}
