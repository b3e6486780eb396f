/*
 * Writes the entered comment onto the report-issue product matching selectedProductId, then calls
 * refreshIssueImages.
 */
package com.elsavo.app.v2.orderdetails

fun reportIssueProductComment(viewModel: OrderDetailsViewModel, comment: String) {
    val interactor = viewModel.interactor as HPOrderDetailsInteractor
    val reportIssueItems = interactor.reportIssueItems
    val findReportIssueItemByProductId = HPOrderDetailsInteractor.findReportIssueItemByProductId(
        interactor.selectedProductId, reportIssueItems
    )
    val product = findReportIssueItemByProductId?.product
    // A missing match skips the write silently; the refresh still runs.
    product?.comment = comment
    viewModel.refreshIssueImages()

}
