package com.elsavo.app.v2.popup

import com.elsavo.app.v2.notification.utilities.RedirectionController

class DueAmountRedirectAction(
    private val popup: HPDueAmountPopup
) : (RedirectionController.RedirectionAction) -> Unit {
    /**
     * Hands each redirection action to the controller, with this popup as the fragment context.
     */
    override fun invoke(data: RedirectionController.RedirectionAction) {
         RedirectionController.handleFragmentAction(popup, data)
    }
}
