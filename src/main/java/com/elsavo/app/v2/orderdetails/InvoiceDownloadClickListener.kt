/*
 * Handles the order summary's invoice and pay buttons; clickType, fixed at construction, picks the
 * action, and both run in the view model's scope on its dispatcher.
 */
package com.elsavo.app.v2.orderdetails

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class InvoiceDownloadClickListener(
    private val fragment: HPOrderDetailsSummaryFragment,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {

        // 0 downloads the invoice, any other type starts the payment
        when (clickType) {
            0 -> {
                // A null order response ignores the click; the cast requires the interactor to be
                // an HPOrderDetailsInteractor.
                val interactor = fragment.viewModel.interactor as HPOrderDetailsInteractor
                val orderDetailResponse = interactor.orderedItemDetailsResponse
                if (orderDetailResponse != null) {
                    val orderNumber = orderDetailResponse.orderNo
                    val orderId = orderDetailResponse.orderId
                    // Both orderNo and orderId must be present, otherwise nothing happens and
                    // loading is never set.
                    if (orderNumber != null && orderId != null) {
                        fragment.viewModel.loadingEvent.value = true
                        val exceptionHandler = OrderDetailsExceptionHandler(fragment.viewModel)
                        // The dispatcher plus OrderDetailsExceptionHandler form the context, so
                        // download failures go to that handler.
                        fragment.viewModel.viewModelScope.launch(
                            fragment.viewModel.dispatcher + exceptionHandler
                        ) { DownloadInvoiceCoroutine(fragment.viewModel, orderId, orderNumber).downloadInvoice() }
                    }
                }
            }
            else -> {
                fragment.viewModel.viewModelScope.launch(fragment.viewModel.dispatcher) {
                    handlePayNow(
                        viewModel = fragment.viewModel
                    )
                }
            }
        }
    }
}
