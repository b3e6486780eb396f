/*
 * Callback that forwards an already-built redirection request to the redirection controller, with
 * the due-amount popup as the fragment host.
 */
package com.elsavo.app.v2.popup

import com.elsavo.app.v2.notification.utilities.RedirectionController

class DueAmountRedirectAction(
    private val popup: HPDueAmountPopup
) : (RedirectionController.RedirectionRequest) -> Unit {
    override fun invoke(data: RedirectionController.RedirectionRequest) {
         RedirectionController.handleFragmentAction(popup, data)
    }
}
