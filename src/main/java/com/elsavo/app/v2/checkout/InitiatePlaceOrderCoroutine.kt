/*
 * Places the order for the payment checkout screen and routes the outcome. It sets the place-order
 * button to loading, then sends the payment options element and order guid held by the
 * PaymentOptionsInteractor to the repository. It acts on the returned (success, error) pair:
 * errors go to the error event and may redirect to the cart or OTP step. A success opens a web
 * URL, starts an SDK payment, shows a toast or publishes an order status. Each branch ends by
 * resetting the place-order status.
 */
package com.elsavo.app.v2.checkout

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.StartPaymentInfo
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SignedInUserCache
import payments.zomato.paymentkit.models.PaymentInstrument

class InitiatePlaceOrderCoroutine(private val viewModel: HPCheckoutPaymentVM) :
    suspend () -> Unit {
    override suspend fun invoke() {
        val orderPlacedEvent = viewModel.orderPlacedEvent

        // Set loading status on the place order button
        viewModel.placeOrderStatusEvent.setValue(HPPlaceOrderView.Status.Loading)

        // The cast throws unless the view model's interactor is a PaymentOptionsInteractor.
        val interactor = viewModel.getInteractor() as PaymentOptionsInteractor

        val paymentOptions = interactor.paymentResponse?.paymentOptionsElement

        // Without a payment options element nothing is sent, and the button leaves its loading
        // status.
        if (paymentOptions == null) {
            viewModel.toastEvent.setValue(HPToastPOJO("Something went wrong, please try again"))
            viewModel.resetPlaceOrderStatus()
            return
        }

        val orderGuid: String? = interactor.orderGuid

        val response =
            viewModel.getRepository()
                .placeOrder(paymentOptions, orderGuid)

        // A null first element counts as failure whatever the second holds.
        val success = response.first
        val error = response.second

        if (success == null) {
            error?.let {
                // The error is published only when it carries a message, but the redirects below
                // still run on its code without one.
                if (it.error?.message != null) {
                    (viewModel.errorEvent as MutableLiveData<HPError?>).setValue(error)
                }
            }

            if (error?.error != null) {
                when {
                    // An unavailable-inventory code returns the user to the cart and an
                    // unverified-device code opens the OTP step. Any other code only resets the
                    // button.
                    error.error?.code == "INVENTORY_NOT_AVAILABLE" -> {
                        viewModel.redirectionEvent.setValue(
                            RedirectionController.RedirectionRequest(actionType = "CART")
                        )
                    }

                    error.error?.code == "USER_DEVICE_UNVERIFIED" -> {
                        viewModel.redirectionEvent.setValue(
                            RedirectionController.RedirectionRequest(actionType = "ZPL_OTP_DETAILS")
                        )
                    }

                    else -> Unit
                }
            }
            viewModel.resetPlaceOrderStatus()
        } else {
            var zplSelected = false
            // The secondary instrument is chosen when any ZPL option has its checkbox selected;
            // otherwise the primary one is used.
            interactor.paymentResponse?.paymentOptions?.forEach {
                if (it.paymentOptionType == "ZPL" && it.isCheckboxSelected == true) {
                    zplSelected = true
                }
            }

            val instrument: PaymentInstrument? =
                if (zplSelected) interactor.secondaryInstrument else interactor.primaryInstrument

            when {
                // Branch order matters: a web URL wins even when there is a payable amount. For
                // example, a blank webUrl, payableAmount 250.0 and an instrument start the SDK
                // payment, while a null payableAmount counts as 0.0 and falls through to the order
                // id checks.
                !success.webUrl.isNullOrBlank() -> {
                    orderPlacedEvent.setValue(
                        Triple(success.webUrl, success.redirectUrl, success.orderId.toString())
                    )
                    viewModel.resetPlaceOrderStatus()
                }

                success.payableAmount ?: .0 > .0 && instrument != null -> {
                    viewModel.startPaymentEvent.setValue(
                        StartPaymentInfo(
                            orderId = success.orderId.toString(),
                            orderDisplayId = success.orderDisplayId,
                            orderPayableAmount = success.payableAmount.toString(),
                            orderPayableString = "${
                                WApplication.getAppContext().getString(
                                    R.string.rupee_symbol
                                )
                            }${success.payableAmount}",
                            userNumber = SignedInUserCache.getSignedInUser()?.user?.phoneNumber!!,
                            instrument = instrument
                        )
                    )
                    viewModel.setSdkPaymentFlow(true)
                    viewModel.resetPlaceOrderStatus()
                }

                // Reached without a web URL and without both a positive amount and an instrument;
                // a missing order id here only shows a toast.
                success.orderId == null -> {
                    viewModel.toastEvent.setValue(
                        HPToastPOJO(
                            WApplication.getAppContext()
                                .getString(R.string.oops_something_went_wrong_please_try_again)
                        )
                    )
                    viewModel.resetPlaceOrderStatus()
                }

                else -> {
                    val orderId = success.orderId.toString()

                    // The order status event is published only when the view model reports this
                    // order id as not yet handled.
                    val completionHandled = viewModel.isPaymentHandled(orderId)
                    if (!completionHandled) {
                        viewModel.orderStatusEvent.setValue(Pair(orderId, null))
                    }
                    viewModel.setSdkPaymentFlow(false)
                    viewModel.resetPlaceOrderStatus()
                }
            }
        }
    }
}
