/*
 * Handles a click on the kitchen audit report screen by setting loading state 2 on the view model,
 * then sending a click analytics event tagged with the stored res id.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import android.view.View

/**
 * KitchenAuditReportClickListener - Click handler for Kitchen Audit Report Update
 */
class KitchenAuditReportClickListener(
    private val fragment: KitchenAuditReportUpdateFragment
) : Function2<View?, View?, Unit> {

    override fun invoke(p1: View?, p2: View?) {
        // Both view arguments are ignored.
        fragment.viewModel.setLoadingState(2, true)
        AnalyticsEvent(
            "click_action",
            "raise_audit_report_ticket",
            "kitchen_audit_report_update",
            AppPreferences2.getResId()
        ).send()
    }
}
