/*
 * Builds the report-issue summary sheet from the entries in interactor.reportIssueItems and
 * publishes it through reportIssueSummaryEvent. It adds up quantity times unit price over the
 * entries, makes one summary item widget per entry, and adds notes built from the issues tab data.
 * The footer carries the entry count. It expects reportIssueItems to be filled already, as
 * proceedReportIssues does.
 */
package com.elsavo.app.v2.orderdetails

import com.application.services.partner.R
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.utilities.formatMoney
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuessummaryitem.HPReportIssuesSummaryItemWidgetConfig

fun OrderDetailsViewModel.loadReportIssueSummary() {
    val rupeeSymbol = WApplication.getAppContext().getString(R.string.rupee_symbol)
    var totalAmount: Double? = 0.0
    for (item in interactor.reportIssueItems ?: arrayListOf()) {
        // Total starts at zero, so the footer shows a zero amount when there are no items.
        if (totalAmount == null) totalAmount = 0.0
        // Items without a product are skipped
        val product = item.product ?: continue
        // A missing quantity or unit price counts as zero, so 2.0 units at 45.5 add 91.0 while a
        // product with no price adds nothing.
        totalAmount = (totalAmount ?: 0.0) + (product.issueInQuantity ?: 0.0) * (product.detailsV2?.pricePerUnit ?: 0.0)
    }

    val title = interactor.orderedItemDetails?.buildOrderDetailsHeader()?.text
    val tabData = HPOrderDetailsInteractor.findIssuesTabData(interactor.orderedItemDetails?.buildOrderTabs())
    val items = ArrayList<HPWidgetConfig>()
    (interactor.reportIssueItems ?: arrayListOf()).forEach {
        items.add(HPReportIssuesSummaryItemWidgetConfig(it.product).apply {
            viewModel = this@loadReportIssueSummary
            // apply runs before add, so span gets the count so far: the first widget gets 0 and
            // the second gets 1.
            span = items.size
        })
    }
    val issueList = HPOrderDetailsInteractor.buildIssueSummaryNotes(data = tabData, baseHPVM = this)
    // Only counts above one take the plural, so this gives "1 item" and "3 items", and also "0
    // item" when the list is empty.
    val footerText = items.size.let { "$it ${if (it > 1) "items" else "item"}" }

    reportIssueSummaryEvent.value = HPOrderDetailsInteractor.ReportIssueSummaryInfo(
        toolbarTitle = CTA(text = "Summary"),
        toolbarSubtitle = CTA(text = title),
        summaryProductConfigList = items,
        noteConfigList = issueList,
        issueCount = CTA(footerText),
        dismissCTA = CTA("Dismiss", "#E03546", bgColor = "#FFFFFF", borderColor = "#E03546"),
        nextCTA = CTA("Submit", "#FFFFFF", bgColor = "#E03546", borderColor = "#E03546"),
        totalPrice = CTA("$rupeeSymbol${totalAmount?.formatMoney()}")
    )
}
