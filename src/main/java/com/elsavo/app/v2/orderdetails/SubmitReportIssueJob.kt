/*
 * Sends the collected issue entries for the order to the repository, one Issue per entry's
 * product. A result whose first value is null counts as a failure: its second value goes out as
 * the error and loading is cleared. On success the view is hidden through visibilityEvent, a
 * success popup redirection is raised, and loading is cleared.
 */
package com.elsavo.app.v2.orderdetails

import com.elsavo.app.v2.beans.Issue
import com.elsavo.app.v2.beans.IssueRequestData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.reportissues.HPSuccessPopup
import kotlinx.coroutines.delay

suspend fun OrderDetailsViewModel.submitReportIssue() {
    val data = interactor.reportIssueItems?.let { items ->
        IssueRequestData(
            orderNo = interactor.orderedItemDetails?.orderNo,
            issues = items.map { it.product }.map {
                Issue(
                    productNumber = it?.productNumber,
                    issueInQuantity = it?.issueInQuantity,
                    reasonId = it?.issueReason?.id,
                    mediaUrls = it?.issueImages,
                    mediaUrlsV2 = it?.issueImagesV2,
                    comment = it?.comment,
                    subUomCount = it?.subUomCount,
                    isSubUomReturn = it?.detailsV2?.isSubUomReturn
                )
            }
        )
    }

    // This requires reportIssueItems to be non-null; otherwise data is null and the !! throws a
    // NullPointerException.
    val response = (getRepository() as HPOrderDetailsRepository).submitReportIssue(data!!)
    if (response.first == null) {
        errorEvent.value = response.second
        loadingEvent.value = false
        return
    }
    delay(500)
    visibilityEvent.value = null
    delay(200)
    redirectionEvent.value = RedirectionController.RedirectionRequest(
        actionType = "SUCCESS_POPUP",
        args = arrayOf(
            HPSuccessPopup.SuccessPopupData(
                descriptionText = "Your issue has been recorded"
            )
        )
    )
    loadingEvent.value = false
}
