/*
 * Stores the chosen issue reason on the selected report-issue product, then refreshes the issue
 * images.
 */
package com.elsavo.app.v2.orderdetails

import com.elsavo.app.v2.beans.Reason

fun reportIssueProductReason(viewModel: OrderDetailsViewModel, reason: Reason?) {
    val interactor = viewModel.interactor as HPOrderDetailsInteractor
    val reportIssueItems = interactor.reportIssueItems
    val findReportIssueItemByProductId = HPOrderDetailsInteractor.findReportIssueItemByProductId(
        interactor.selectedProductId, reportIssueItems
    )
    val product = findReportIssueItemByProductId?.product
    // If no item matches selectedProductId nothing is stored, yet refreshIssueImages still runs.
    product?.issueReason = reason
    viewModel.refreshIssueImages()
}
