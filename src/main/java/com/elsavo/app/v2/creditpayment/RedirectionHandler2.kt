/*
 * Forwards an already built redirection request unchanged to
 * RedirectionController.handleFragmentAction with the fragment as host.
 */
package com.elsavo.app.v2.creditpayment

import com.elsavo.app.v2.notification.utilities.RedirectionController

class RedirectionHandler2(val fragment: HPCreditPaymentFragment) : (RedirectionController.RedirectionRequest) -> Unit {
    override fun invoke(action: RedirectionController.RedirectionRequest) {
        RedirectionController.handleFragmentAction(fragment, action)
    }
}
