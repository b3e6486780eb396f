/*
 * Handles a tap on the delivery-details proceed control. For an Enabled status it emits a loading
 * (true) delivery state, posts the checkout payment request, and then either shows a popup from
 * the server or opens payment or failure handling, ending in a reset (false) state. Every
 * interactor access casts checkoutInteractor() to CheckoutDeliveryInteractor, which throws if the
 * view model holds another type. Tracking runs for every status except when a popup returns early.
 */
package com.elsavo.app.v2.checkout

import com.elsavo.app.hpuikit.molecule.HPCartCheckoutDeliveryDetailsView
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.app.v2.utilities.AnalyticsTracker

class CheckoutDeliveryClickCoroutine(private val clickEvent: HPCartCheckoutDeliveryDetailsView.Status2,private val viewModel: HPCheckoutVM) {
    suspend fun invokeSuspend() {
        if(clickEvent is HPCartCheckoutDeliveryDetailsView.Status2.Enabled) {
            // The true state is emitted before the request, so it spans the whole suspended
            // postCheckoutPayment call.
            viewModel.deliveryDetailsState.tryEmit((viewModel.checkoutInteractor() as CheckoutDeliveryInteractor).createDeliveryDetailsState(true,(viewModel.checkoutInteractor() as CheckoutDeliveryInteractor).checkoutItems?.cart?.cartSummary))
            // A missing cart or checkoutParams sends null as the third argument.
            val response = viewModel.repository().postCheckoutPayment("CHECKOUT_PAYMENT",null,(viewModel.checkoutInteractor() as CheckoutDeliveryInteractor).checkoutItems?.cart?.checkoutParams)
            if(response.success) {
                // The nullable cast turns null data into no popup, but data of another type would
                // throw ClassCastException.
                val popupData = (response.data as PopupPOJO?)?.response
                val popupActionData = popupData?.let { popupActionData ->
                    PopupActionHandler.createPopupAction(popupActionData)
                }
                // A popup returned by the server is shown instead of continuing the checkout
                if (popupActionData != null) {
                    viewModel.deliveryDetailsState.tryEmit((viewModel.checkoutInteractor() as CheckoutDeliveryInteractor).createDeliveryDetailsState(false,(viewModel.checkoutInteractor() as CheckoutDeliveryInteractor).checkoutItems?.cart?.cartSummary))
                    viewModel.popupActions.tryEmit(popupActionData)
                    // Returning here skips the click and event tracking at the end of the method.
                    return
                }
            }
            // Reached on a failed response (handleCheckoutFailure) and on success without a popup
            // (the payment page opens); both end in a reset (false) state.
            if (response.success) viewModel.openCheckoutPayment() else viewModel.handleCheckoutFailure()
            viewModel.deliveryDetailsState.tryEmit((viewModel.checkoutInteractor() as CheckoutDeliveryInteractor).createDeliveryDetailsState(false,(viewModel.checkoutInteractor() as CheckoutDeliveryInteractor).checkoutItems?.cart?.cartSummary))
        }
        (viewModel.checkoutInteractor() as CheckoutDeliveryInteractor).checkoutItems?.cart?.paymentTrackingParams?.let { AnalyticsTracker.trackClickEvent(it) }
        viewModel.trackEvent("hp_checkout_deldet_proceed_tap",null)
    }
}
