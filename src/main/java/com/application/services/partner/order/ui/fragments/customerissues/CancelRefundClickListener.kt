/*
 * Handles the cancel action on the refund sheet. It closes the sheet, cancels the coach animation
 * and drops the fragment's refund loader binding, then tracks a cancel event.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.google.android.material.bottomsheet.BottomSheetDialog

class CancelRefundClickListener(
    private val sheet: BottomSheetDialog,
    private val fragment: CustomerIssuesFragment,
    private val source: String?,
) : (View, View) -> Unit {

    override fun invoke(v1: View, v2: View) {
        sheet.dismiss()
        fragment.coachAnimator?.cancel()
        fragment.refundLoaderBinding = null
        // The event carries the fragment's resId, the user id and the source, and source may be
        // null.
        val event = AnalyticsEvent(
            "cc_refund_cancel_clicked",
            *arrayOf(fragment.getResId(), PartnerSettings.userId, source),
        )
        event.track()
    }
}
