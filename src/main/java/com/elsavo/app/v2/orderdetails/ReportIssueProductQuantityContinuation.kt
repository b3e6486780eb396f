/*
 * Sets the issue quantity on the report-issue product matching selectedProductId, then refreshes
 * the issue images.
 */
package com.elsavo.app.v2.orderdetails

fun reportIssueProductQuantity(viewModel: OrderDetailsViewModel, quantity: Double?) {
    val interactor = viewModel.interactor as HPOrderDetailsInteractor
    val reportIssueItems = interactor.reportIssueItems
    val findReportIssueItemByProductId = HPOrderDetailsInteractor.findReportIssueItemByProductId(
        interactor.selectedProductId, reportIssueItems
    )
    val product = findReportIssueItemByProductId?.product
    // A null quantity clears any earlier value; no match leaves data unchanged.
    product?.issueInQuantity = quantity
    viewModel.refreshIssueImages()
}
