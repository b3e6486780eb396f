/*
 * On a tap in the compensation policy sheet, this closes the sheet, opens a web view titled with
 * the policy, and logs an analytics event.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.models.PolicyDetailsResponse
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings

class PolicyDetailClickHandler(
    private val sheet: CompensationPolicyBottomSheet,
    private val orderId: String,
    private val policy: PolicyDetailsResponse
) : (View, View) -> Unit {

    override fun invoke(_v1: View, _v2: View) {
        // State-loss dismissal avoids a crash if the tap arrives after the host has saved its
        // state.
        sheet.dismissAllowingStateLoss()
        // If the sheet is already detached, no web view opens, but the event is still tracked.
        sheet.activity?.let {
            AppUtils2.openWebViewFragment(orderId, it.supportFragmentManager, android.R.id.content,
                policy.title)
        }

        AnalyticsEvent(
            "compensation_policy_detail_tap",
            arrayOf(
                "policy_bottom_sheet",
                PartnerSettings.resId,
                PartnerSettings.userId,
            ),
        ).track()
    }
}
