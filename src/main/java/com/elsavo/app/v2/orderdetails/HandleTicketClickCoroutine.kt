package com.elsavo.app.v2.orderdetails

import com.elsavo.app.v2.widgets.hpreportissuesticketitem.HPReportIssuesTicketItemWidgetConfig

/**
 * A ticket of the order's support tab was opened: it becomes the interactor's current ticket
 * and its details are built for the ticket details screen.
 */
class HandleTicketClickCoroutine(
    private val viewModel: OrderDetailsViewModel,
    private val config: HPReportIssuesTicketItemWidgetConfig
) {
    suspend fun run() {
        viewModel.interactor.ticketItemConfig = config
        ReportIssuesTicketDetailsBuilder(viewModel).build()
        // The details page opens and shows the details just built.
        viewModel.pageEvent.call()
    }
}
