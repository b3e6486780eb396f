/*
 * Shows a checkout popup action through PopupActionHandler under the "checkout_dedt" tag, passing
 * the popup data and metadata that the view model's interactor holds at the time of each call.
 */
package com.elsavo.app.v2.cartv2

import com.elsavo.app.v2.notification.utilities.PopupActionHandler

class CheckoutDedtPopupObserver(
    val activity: HPCartActivityV3
) : Function1<PopupActionHandler.PopupAction, kotlin.Unit> {

    override operator fun invoke(popup: PopupActionHandler.PopupAction) {
        PopupActionHandler.showPopup(
            popup,
            activity,
            null,
            "checkout_dedt",
            activity.viewModel.interactor.checkoutPopupData,
            activity.viewModel.interactor.checkoutPopupMeta
        )
    }
}
