/*
 * Shows each popup action on the cart activity through PopupActionHandler, with no tag or
 * interactor data, unlike the checkout popup observer.
 */
package com.elsavo.app.v2.cartv2

import com.elsavo.app.v2.notification.utilities.PopupActionHandler

class PopupActionObserver(
    val activity: HPCartActivityV3
) : Function1<PopupActionHandler.PopupAction, kotlin.Unit> {

    override operator fun invoke(popup: PopupActionHandler.PopupAction) {
        PopupActionHandler.showPopup(
            popup,
            activity,
            null
        )
    }
}
