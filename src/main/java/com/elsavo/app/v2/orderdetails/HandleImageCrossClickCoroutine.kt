/*
 * Removes one image URL from the issue images of the report-issue item whose product matches the
 * selected product, refreshes the shown images, and clears the progress indicator after a 200 ms
 * pause.
 */
package com.elsavo.app.v2.orderdetails

import kotlinx.coroutines.delay

suspend fun handleImageCrossClickCoroutine(viewModel: com.elsavo.app.v2.orderdetails.OrderDetailsViewModel, imageUrl: String) {
    val interactor = viewModel.interactor as HPOrderDetailsInteractor
    val items = interactor.reportIssueItems
    HPOrderDetailsInteractor.findReportIssueItemByProductId(interactor.selectedProductId, items)?.let { item ->
        item.product?.issueImages = item.product?.issueImages?.minus(imageUrl)
    }
    viewModel.refreshIssueImages()
    delay(200)
    viewModel.progressEvent.setValue(false)
}
