/*
 * Starts payment for the order shown on the order details screen. It checks the order response
 * cached in the interactor and asks the repository for payment details for that order and the
 * interactor's payment instrument. On success it posts an ORDER_PAYMENT_V2 redirection whose args
 * are the source, payment info, instrument and details; otherwise it posts the response error. The
 * loading flag is set for the whole attempt.
 */
package com.elsavo.app.v2.orderdetails

import com.elsavo.app.v2.beans.PaymentDetailsPOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.paymentv2.HPPaymentV2Interactor
import kotlinx.coroutines.delay

internal suspend fun OrderDetailsViewModel.handlePayNowCoroutine() {
    val interactor = getInteractor() as HPOrderDetailsInteractor
    val orderDetailsResponse = interactor.orderedItemDetailsResponse ?: return

    val isPaymentEnabled = orderDetailsResponse.paymentEnabled
    val isPayable = (orderDetailsResponse.payableAmount ?: 0.0) > 0.0
    // Payment goes ahead only when paymentEnabled is positive and the amount due is above zero; a
    // null payableAmount counts as 0.0. For example, paymentEnabled 1 with amount 250.0 proceeds,
    // but the same order with a null amount does nothing.
    if (isPaymentEnabled != null && isPaymentEnabled > 0 && isPayable) {

        loading.setValue(true)
        delay(200L)
        val source = "order_details"
        val redirectionAction = "ORDER_PAYMENT_V2"
        try {
            val orderInfo = arrayListOf(
                HPPaymentV2Interactor.HPOrderInfo(
                    orderId = orderDetailsResponse.orderId,
                    orderNo = orderDetailsResponse.orderNo,
                    amount = orderDetailsResponse.payableAmount
                )
            )
            val paymentInstrument = interactor.paymentInstrument
            val paymentInfo = HPPaymentV2Interactor.HPPaymentInfo(
                orderInfo,
                paymentInstrument,
                isCod = orderDetailsResponse.isCOD == true
            )

            // Passes the order ids and the instrument's method id and type; the last two arguments
            // are null.
            val paymentDetailsResponse = getRepository().getOrderPaymentDetails(
                    paymentInfo.orderInfoList?.map { it.orderId }, paymentInfo.paymentInstrument?.paymentMethodId,
                    paymentInfo.paymentInstrument?.paymentMethodType, null, null
                )
            val paymentDetailsResponsePojo =
                paymentDetailsResponse.data as PaymentDetailsPOJO?
            val paymentDetails =
                paymentDetailsResponsePojo?.response
            if (paymentDetails != null) {
                val redirectionInfo =
                    RedirectionController.RedirectionRequest(
                        actionType = redirectionAction,
                        args = arrayOf(
                            source,
                            paymentInfo,
                            paymentInstrument,
                            paymentDetails
                        )
                    )
                navigation.setValue(redirectionInfo)
            } else {
                error.setValue(paymentDetailsResponse.error)
            }
        } catch (e: Exception) {
            // Any failure only hides the loader below.
        }
        // Reached after success, after a posted error and after a caught exception, so the loader
        // shown above is always cleared.
        loading.setValue(false)
    }
}

/** [handlePayNowCoroutine] in the form the summary's pay-now click calls it. */
internal suspend fun handlePayNow(viewModel: OrderDetailsViewModel) = viewModel.handlePayNowCoroutine()
