/*
 * Starts payment for the order rows ticked for payment. It shows the loader and builds payment
 * info from those rows and the interactor's current instrument. It then asks the repository for
 * payment details and either redirects to the payment screen or posts the error.
 */
package com.elsavo.app.v2.orderlising

import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.paymentv2.HPPaymentV2Interactor
import com.elsavo.app.v2.widgets.hporderhistoryitem.HPOrderHistoryItemWidgetConfig
import kotlinx.coroutines.delay

internal suspend fun OrderListingVM.payNowClickCoroutine() {
    loadingLiveData.value = true
    // Suspends for 200 ms after the loader is shown and before any payment work starts.
    delay(200)
    try {
        val orderDetailsList =
            orderWidgets.filterIsInstance<HPOrderHistoryItemWidgetConfig>()
                .filter { it.isSelectedForPayment }
        // Each ticked row becomes one order entry, so two ticked rows give two entries; a missing
        // id, number or amount stays null.
        val orderList =
            orderDetailsList.map { HPPaymentV2Interactor.HPOrderInfo(it.orderedItem?.orderId, it.orderedItem?.orderNo, it.orderedItem?.payableAmount) }
        val paymentInstrument = interactor.paymentInstrument
        // The COD flag comes from the first order selected for payment; no selection gives false.
        val isCodSelected: Boolean = orderDetailsList.firstOrNull()

            ?.orderedItem?.isCOD ?: false

        val paymentInfo = HPPaymentV2Interactor.HPPaymentInfo(
            orders = orderList,
            isCodSelected = isCodSelected,
            paymentInstrument = paymentInstrument
        )
        // The instrument is read from paymentInfo, which carries interactor.paymentInstrument.
        val result = repository.getOrderPaymentDetails(paymentInfo.orders?.map { it.id },
            paymentInfo.paymentInstrument?.paymentMethodId,
            paymentInfo.paymentInstrument?.paymentMethodType, null, null)
        val paymentDetails = result.data?.response
        if (paymentDetails != null)
            redirectionLiveData.value = RedirectionController.RedirectionRequest(
                actionType = "ORDER_PAYMENT_V2",
                args = arrayOf("order_history", paymentInfo, paymentInstrument,paymentDetails)
            )
        else
            errorLiveData.value = result.error

    } catch (_: Exception) {
    }

    // Runs after both success and failure. Any exception inside the try is discarded without
    // posting an error, and the loader is still cleared.
    loadingLiveData.value = false

}
