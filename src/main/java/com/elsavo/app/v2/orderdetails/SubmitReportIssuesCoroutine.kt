/*
 * Handles Next in the report-issue flow. An item open in edit mode just leaves edit mode;
 * otherwise selection advances to the following product, signalling either that product or the
 * end.
 */
package com.elsavo.app.v2.orderdetails

suspend fun OrderDetailsViewModel.reportIssueItemNextClicked() {
    val item = HPOrderDetailsInteractor.findReportIssueItemByProductId(
        productId = interactor.selectedProductId, reportIssueItems = interactor.reportIssueItems
    )
    if (item?.isOpenInEditMode != true) {
        val selectedProductId = interactor.selectedProductId
        val reportIssueItems = interactor.reportIssueItems
        // The product following the currently selected one, or null if there is none
        var nextProductId: Int? = null
        // A selected id that is not in the list also leaves nextProductId null.
        for (index in 0 until (reportIssueItems?.size ?: 0)) {
            val reportIssueItem = reportIssueItems?.getOrNull(index)
            val nextReportIssueItem = reportIssueItems?.getOrNull(index + 1)

            if (selectedProductId == reportIssueItem?.product?.productId) {
                nextProductId = nextReportIssueItem?.product?.productId
                break
            }
        }
        interactor.selectedProductId = nextProductId
        if (interactor.selectedProductId == null) {
            enabledEvent.value = null
        } else {
            quantityEvent.value = interactor.selectedProductId
        }
    } else {
        // Edit mode consumes this Next press without moving the selection.
        item.isOpenInEditMode = false
        reportIssueEvent.value = null
    }
}
