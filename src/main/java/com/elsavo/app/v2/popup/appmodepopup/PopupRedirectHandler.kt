/*
 * Forwards each RedirectionRequest, together with the owning HpAppModePopup, to
 * RedirectionController.handleFragmentAction.
 */
package com.elsavo.app.v2.popup.appmodepopup

import com.elsavo.app.v2.notification.utilities.RedirectionController

internal class PopupRedirectHandler(
    private val popup: HpAppModePopup
) : (RedirectionController.RedirectionRequest) -> Unit {
    override fun invoke(action: RedirectionController.RedirectionRequest) {
        RedirectionController.handleFragmentAction(popup, action)
    }
}
