/*
 * Restores the payment screen from the given info. It fetches a missing first-order amount and
 * missing payment options, publishes the summed order amount, then launches a UI refresh in the
 * view model's scope.
 */
package com.elsavo.app.v2.popup.hppayment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ResumeCoroutine(
    private val info: HPPaymentInteractor.HPPaymentInfo,
    private val viewModel: HPPaymentVM
) {

    suspend fun run() {
        // Only the first order is refetched, and only when its amount is null; orders must be
        // non-null and non-empty.
        info.orders!![0].also { order ->
            if (order.orderAmount == null) {
                viewModel.loadingLiveData.value = true
                viewModel.getRepository().fetchOrderDetails(order.orderId, order.orderNo).first.let {
                    order.orderId = it?.orderId
                    order.orderNo = it?.orderNo
                    order.orderAmount = it?.payableAmount
                }
            }
        }
        if (info.paymentOptionsResponse == null) {
            viewModel.loadingLiveData.value = true
            info.paymentOptionsResponse = viewModel.getRepository().fetchPaymentOptions().first
        }
        viewModel.loadingLiveData.value = true
        viewModel.paymentSummaryLiveData.value = mutableMapOf(
            "payment_order_amount" to viewModel.getInteractor().sumOrderAmounts(info.orders).toString()
        )
        // The refresh is launched separately, so run() returns without waiting for
        // updateUiSuspend.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.updateUiSuspend()
        }
    }
}
