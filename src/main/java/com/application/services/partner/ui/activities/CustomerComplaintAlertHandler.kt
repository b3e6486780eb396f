/*
 * Refreshes the open customer-issue count when an expiry alert carries the "customer_complaint"
 * action; every other event type or action is ignored.
 */
package com.application.services.partner.ui.activities

import com.application.services.partner.network.AlertEvent
import com.application.services.partner.ui.viewmodels.CustomerIssuesSharedViewModel

class CustomerComplaintAlertHandler(
        private val activity: TabbedMainActivity
                ) : (AlertEvent) -> Unit {
    override fun invoke(event: AlertEvent) {
        when (event) {
            is AlertEvent.AlertExpiryEvent -> {
                when (event.action) {
                    "customer_complaint" ->
                        activity.customerIssuesViewModel.fetchOpenIssueCount()
                }
            }
            else -> Unit
        }
    }
}
