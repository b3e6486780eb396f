/*
 * Forwards a redirection request unchanged to RedirectionController.handleActivityAction, passing
 * the checkout activity given at construction, and adds no checks of its own.
 */
package com.elsavo.app.v2.checkout

class RedirectionHandler2(
    private val activity: HpCheckoutPaymentActivity,
) : (com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest) -> Unit {
    override fun invoke(p1: com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest) {
        com.elsavo.app.v2.notification.utilities.RedirectionController.handleActivityAction(activity, p1)
    }
}
