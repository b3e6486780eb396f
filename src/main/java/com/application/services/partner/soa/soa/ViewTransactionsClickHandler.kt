package com.application.services.partner.soa.soa

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.soa.soa.data.BottomActionButtonData
import com.application.services.partner.utils.PartnerSettings

class ViewTransactionsClickHandler(
    val fragment: PayoutCycleDetailsFragment,
    val data: BottomActionButtonData?
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // The handler is set on the secondary (view transactions) button; a null config or click
        // action is passed through as null to handleClick.
        fragment.interactionHelper.handleClick(data?.secondaryBtn?.clickAction)
        // The event is sent on every tap, even when there is no click action.
        AnalyticsEvent(
            "view_transactions_tap",
            arrayOf(
                "payout_cycle_details",
                PartnerSettings.getResId()
            )
        ).send()
    }
}
