package com.application.services.partner.order.ui.fragments.customerissues

import com.application.services.partner.utils.dynamicfeatures.FeedbackApi
import com.google.android.play.core.appupdate.featureNavigation

class RefundDataLoader(private val sheet: RealtimeComplaintRefundBottomSheet) : Function0<Unit> {
    override fun invoke() {
        // Only the first refund option is used. With no options, the id, amount and percentage are
        // sent as null.
        val option = sheet.orderItem?.serviceRecovery?.refundOptions?.firstOrNull()
        // If the feature module gives no FeedbackApi, no request is made and the sheet's state
        // stays unchanged.
        val api = com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.featureNavigation(sheet.dynamicFeatureManager, "zmfeatureorder") as? FeedbackApi
        // Sends the issue as "accepted" and passes the results to RefundStateObserver while the
        // sheet's view lives.
        // requestFeedback needs the complaint id: without one there is nothing to accept.
        val issueId = sheet.orderItem?.serviceRecovery?.customerIssue?.id ?: return
        api?.requestFeedback(
            issueId,
            option?.id, true, option?.amount, option?.percentage, null, null, null,
            sheet.orderId, "accepted")?.observe(
            sheet.viewLifecycleOwner,
            androidx.lifecycle.Observer { RefundStateObserver(sheet).invoke(it) })
    }
}
