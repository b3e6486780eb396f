/*
 * Reads the redirection ticket id from the interactor's argument info and rebuilds ticket widgets
 * from the order's issues tab. It then hands the first ticket whose id matches to
 * HandleTicketClickCoroutine, on the view model scope.
 */
package com.elsavo.app.v2.orderdetails

import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.widgets.hpreportissuesticketitem.HPReportIssuesTicketItemWidgetConfig
import kotlinx.coroutines.launch

/**
 * If the order arguments carry an issue tag, find the matching ticket and
 * open its details flow.
 */
class OpenIssueTicketCoroutine(private val viewModel: OrderDetailsViewModel) {
    suspend fun run() {
        val orIB = viewModel.interactor
        val argInfo = orIB.orderDetailArgInfo
        val issueId = argInfo?.redirectionTicketId
        if (!issueId.isNullOrBlank()) {
            // The id is cleared before the search, so later runs do nothing even when no ticket
            // matched.
            argInfo?.redirectionTicketId = null
            val tab = HPOrderDetailsInteractor.findIssuesTabData(viewModel.interactor.orderedItemDetails?.buildOrderTabs())
            val widgets =
                HPOrderDetailsInteractor.buildTicketItems(tab, viewModel)
            // Each widget is cast to the ticket config type, and a null ticket id counts as no
            // match.
            val target =
                widgets.firstOrNull {
                    (it as HPReportIssuesTicketItemWidgetConfig).issueDetail?.ticketId?.let { id -> id == issueId } ?: false
                }
            if (target != null) {
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    HandleTicketClickCoroutine(viewModel,target as HPReportIssuesTicketItemWidgetConfig).run()
                }
            }
        }
    }
}
