/*
 * Reloads the order details screen. It shows loading, clears the previous order, then fetches the
 * order details and the payment options. On success it publishes toolbar data, stores the backend
 * ids in the arguments, emits a header-and-tabs snapshot and restarts polling; on failure it emits
 * the first available error. After either path, a pending report-issue start is consumed when the
 * order allows it, ticket redirection is launched and loading is cleared.
 */
package com.elsavo.app.v2.orderdetails

import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPVM
import kotlinx.coroutines.launch

class ResumeOrderDetailsCoroutine(private val viewModel: OrderDetailsViewModel) {
    suspend fun run() {
        viewModel.loadingEvent.value = true

        // Clear the details of the previously loaded order.
        viewModel.interactor.orderedItemDetails = null
        viewModel.orderDetailsEvent.value = null

        val orIB = viewModel.interactor

        val (orderDetailsResponse, error) =
            viewModel.repository.getOrderDetails(orIB.orderDetailArgInfo?.orderId, orIB.orderDetailArgInfo?.orderNo)
        val (paymentOptions, paymentError) =
            viewModel.repository.getPaymentOptions(BaseHPVM.currentMode())

        // Both responses must be present; if either is null the order stays cleared, and the
        // details error is emitted in preference to the payment error.
        if (orderDetailsResponse != null && paymentOptions != null) {
            viewModel.interactor.orderedItemDetails = orderDetailsResponse

            // Emit the toolbar data before the header and tabs are built.
            viewModel.toolbarEvent.value =
                Pair(orderDetailsResponse.orderType, orderDetailsResponse.toolbar)

            // Update args with fresh IDs from backend
            orIB.orderDetailArgInfo?.orderId = orderDetailsResponse.orderId
            orIB.orderDetailArgInfo?.orderNo = orderDetailsResponse.orderNo

            val kdsLayoutBeans = viewModel.interactor.orderedItemDetails?.buildOrderDetailsHeader()
            val orderTabs = viewModel.interactor.orderedItemDetails?.buildOrderTabs()
            // A redirection tab title found among the tabs wins, then the saved selected position,
            // then 0. For example, an unmatched title with no saved position gives index 0.
            val resolvedTabIndex =
                HPOrderDetailsInteractor.findTabIndexByTitle(orIB.orderDetailArgInfo?.redirectionTab, orderTabs)
                    ?: viewModel.interactor.selectedTabPosition
                    ?: 0

            // The redirection tab is consumed here, so later reloads fall back to the saved tab
            // position.
            orIB.orderDetailArgInfo?.redirectionTab = null
            if (kdsLayoutBeans != null && orderTabs != null) {
                viewModel.repositoryEvent.value =
                    HPOrderDetailsInteractor.OrderDetailsSnapshot(
                        kdsLayoutBeans,
                        orderTabs,
                        resolvedTabIndex,
                        orderDetailsResponse.toolbar
                    )
            }

            // Restart the polling job
            viewModel.primaryJob?.cancel()
            // Cancelling first keeps a single polling job alive across repeated resumes.
            viewModel.primaryJob = viewModel.viewModelScope.launch(viewModel.dispatcher) {  startPollingCoroutine(viewModel) }

            BaseHPVM.trackEvent("hp_order_details_shown", null)
        } else {
            (error ?: paymentError)?.let {
                viewModel.errorEvent.value = it
            }
        }

        // Only act on startReportIssueFlow when the loaded order has reportIssueEnable set.
        val isEligible = viewModel.interactor.orderedItemDetails?.reportIssueEnable == true

        if (orIB.orderDetailArgInfo?.startReportIssueFlow == true && isEligible) {
            // The flag is reset before refreshEvent fires, so the report-issue flow starts only
            // once per argument set.
            orIB.orderDetailArgInfo?.startReportIssueFlow = false
            viewModel.refreshEvent.value = null
        }

        // Runs as a separate coroutine that reads the order details stored above to find the
        // redirection ticket.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { OpenIssueTicketCoroutine(viewModel).run() }
        viewModel.loadingEvent.value = false
    }
}
