/*
 * Polls order details on a timer while the server enables polling and applies each fresh result to
 * the interactor and view model. A successful fetch replaces the stored order, flags the parent
 * for refresh on a status change, re-links the open ticket and relaunches the page builders. Each
 * round then launches the next as primaryJob.
 */
package com.elsavo.app.v2.orderdetails

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun startPollingCoroutine(viewModel: OrderDetailsViewModel) {
    val interactor = viewModel.orderDetailsInteractor as HPOrderDetailsInteractor
    val pollingEnabled = interactor.orderDetailsBean?.pollObject?.getPoll
    // Without a poll object the interval defaults to 15000 ms, but polling still needs getPoll to
    // be true.
    val pollingTime = interactor.orderDetailsBean?.pollObject?.pollTime ?: 15000L

    if (pollingEnabled == true && pollingTime > 0) {
        delay(pollingTime)

        val result = viewModel.repository.getOrderDetails(
            interactor.orderDetailArgInfo?.orderId,
            interactor.orderDetailArgInfo?.orderNo
        )

        // A failed fetch leaves the current data untouched but still schedules the next round
        // below.
        if (result.first != null) {
            val previousCta = interactor.orderDetailsBean?.buildOrderDetailsHeader()?.status
            val newOrderDetails = result.first
            val newCta = newOrderDetails?.buildOrderDetailsHeader()?.status
            if (previousCta != newCta) {
                interactor.shouldRefreshParent = true
            }
            interactor.orderDetailsBean = newOrderDetails

            // The open ticket is matched again by ticketId in the fresh issue history; if it is no
            // longer there, issueDetail becomes null.
            interactor.ticketItemConfig?.let { openIssue ->
                openIssue.issueDetail = interactor.orderDetailsBean?.issueHistory?.issueDetails?.firstOrNull {
                    it.ticketId == openIssue.issueDetail?.ticketId
                }
            }

            viewModel.tabsLiveData.setValue(interactor.orderDetailsBean?.buildOrderTabs())
            viewModel.viewModelScope.launch(viewModel.lifecycleBoundCoroutineContext) {
                viewModel.issuesPageLoaded()
            }
            viewModel.viewModelScope.launch(viewModel.lifecycleBoundCoroutineContext) {
                OrderSummaryLoadCoroutine(viewModel).invoke(this)
            }
            viewModel.viewModelScope.launch(viewModel.lifecycleBoundCoroutineContext) {
                deliveryPageLoaded(viewModel)
            }
            viewModel.viewModelScope.launch(viewModel.lifecycleBoundCoroutineContext) {
                ReportIssuesTicketDetailsBuilder(viewModel).build()
            }

            viewModel.headerEvent.setValue(interactor.orderDetailsBean?.buildOrderDetailsHeader())
        }

        // Polling stops only when getPoll is not true or the interval is not positive, because
        // then no further round is launched.
        viewModel.primaryJob?.cancel()
        viewModel.primaryJob = viewModel.viewModelScope.launch(viewModel.lifecycleBoundCoroutineContext) {
            startPollingCoroutine(viewModel)
        }
    }
}
