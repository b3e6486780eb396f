/*
 * Passes each popup action to the shared popup handler, with the cart activity as host and null as
 * the third argument.
 */
package com.elsavo.app.v2.cartv4

import com.elsavo.app.v2.notification.utilities.PopupActionHandler

class PopupObserver(
    private val activity: HPCartActivityV4,
) : Function1<PopupActionHandler.PopupAction, Unit> {
    override fun invoke(popup: PopupActionHandler.PopupAction) {
        PopupActionHandler.handlePopupAction(popup, activity, null)
    }
}
