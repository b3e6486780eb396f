/*
 * Handles a click on a refund-details CTA. For the REFUND_STATES_POPUP action type, it reads
 * QueryParam from the action data, fetches the popup through the order details repository while
 * the loading flag is up, and posts the resulting popup action for the view. The CTA's tracking
 * params are then sent as a click event.
 */
package com.elsavo.app.v2.orderdetails

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.app.v2.utilities.AnalyticsTracker

internal suspend fun OrderDetailsViewModel.handleRefundDetailsClick(cta: CTA?) {
    val ctaAction = cta?.action
    val actionData = ctaAction?.actionData
    if (ctaAction?.actionType == "REFUND_STATES_POPUP") {
        val queryParam = actionData?.asJsonObject?.get("QueryParam")?.asString
        // A missing or blank query returns early, which also skips the tracking call below.
        if (queryParam.isNullOrBlank()) return
        loadingEvent.setValue(true)
        val popupDetails = (getRepository() as HPOrderDetailsRepository).fetchRefundStatesPopup(queryParam)
        loadingEvent.setValue(false)
        val popupResponse = popupDetails.first as PopupResponse?
        val popupObject = popupResponse?.let {
            PopupActionHandler.createPopupAction(it)
        }
        popupObject?.let { popupActionEvent.setValue(it) }
    }
    ctaAction?.trackingParams?.let { AnalyticsTracker.trackClickEvent(it) }
}

/** [handleRefundDetailsClick] in the form the order summary's ticket mode click calls it. */
internal suspend fun HPIssueTicketModeAction(cta: CTA?, viewModel: OrderDetailsViewModel) =
    viewModel.handleRefundDetailsClick(cta)
