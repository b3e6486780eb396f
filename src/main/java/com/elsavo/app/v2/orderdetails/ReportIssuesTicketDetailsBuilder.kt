/*
 * Builds an IssueTicketDetailsInfo from the interactor's ticket item config and posts it on the
 * view model's issueTicketDetailsEvent. It combines order status info from the order summary, a
 * refund summary built by the interactor, one product widget per issue product with that product's
 * own image widgets, and one note widget per summary meta entry.
 */
package com.elsavo.app.v2.orderdetails

import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesimage.HPReportIssuesImageWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuessummarynote.HPReportIssuesSummaryNoteWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesticketproduct.HPReportIssuesTicketProductWidgetConfig

class ReportIssuesTicketDetailsBuilder(val viewModel: OrderDetailsViewModel) {

    fun build() {
        // With no ticket config the method returns before building anything, so no new value is
        // posted.
        val ticketItemConfig =
            viewModel.interactor.ticketItemConfig ?: return
        val details = HPOrderDetailsInteractor.buildOrderStatusInfo(
            viewModel.interactor.orderSummary
        )

        val orderRefundSummary = viewModel.interactor.buildOrderSummaryRefundSummary(
            ticketItemConfig.issueDetail?.refundSummary
        )

        // products; every widget gets the view model as listener and its index in the list
        val products = ArrayList<HPWidgetConfig>()
        // A null issue detail or product list falls back to an empty list, so the info is still
        // posted, just without product widgets.
        for (productPOJO in ticketItemConfig.issueDetail?.products ?: ArrayList()) {
            val imagesConfigs = ArrayList<HPWidgetConfig>()
            for (imageUrl in productPOJO.issueImages ?: ArrayList()) {
                val imageConfig: HPWidgetConfig = HPReportIssuesImageWidgetConfig(imageUrl, false)
                imageConfig.viewModel = viewModel
                // A new image list is made for each product, so indices restart at zero per
                // product: a product's third image gets index 2.
                imageConfig.index = imagesConfigs.size
                imagesConfigs.add(imageConfig)
            }
            // product item
            val productConfig: HPWidgetConfig = HPReportIssuesTicketProductWidgetConfig(
                product = productPOJO,
                issueImageConfigList = imagesConfigs
            )
            productConfig.viewModel = viewModel
            productConfig.index = products.size
            products.add(productConfig)
        }

        // summary notes
        val summaryNote = ArrayList<HPWidgetConfig>()
        for (cta in ticketItemConfig.issueDetail?.summaryMeta ?: ArrayList()) {
            val noteConfig: HPWidgetConfig = HPReportIssuesSummaryNoteWidgetConfig(cta)
            noteConfig.viewModel = viewModel
            noteConfig.index = summaryNote.size
            summaryNote.add(noteConfig)
        }

        // showProducts is always true here, and the V2 refund summary is passed through from the
        // issue detail without going through the interactor.
        val issueDetailsInfo = HPOrderDetailsInteractor.IssueTicketDetailsInfo(
            issueDetail = ticketItemConfig.issueDetail,
            showProducts = true,
            summaryOrderStatusInfo = details,
            summaryRefundInfo = orderRefundSummary,
            summaryRefundV2Info = ticketItemConfig.issueDetail?.refundSummaryV2,
            productConfigList = products,
            noteConfigList = summaryNote
        )

        viewModel.issueTicketDetailsEvent.value = issueDetailsInfo
    }

}
