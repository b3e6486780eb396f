/*
 * Handles a newly picked audit report file. It cancels any running load job, clears the upload
 * token, draft and pending-upload state, and refreshes the upload row. Only when a URI is selected
 * does it set the loading state and log a selection event. The string argument is not used.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences

class KitchenAuditReportSelectHandler(
    private val kitchenAuditReportFragment: KitchenAuditReportUpdateFragment
) : (String?) -> Unit {
    override fun invoke(p0: String?) {
        with(kitchenAuditReportFragment) {
            // The fields are cleared before refreshUploadRow so that the row is redrawn from the
            // reset state.
            viewModel.loadJob?.cancel()
            viewModel.uploadToken = ""
            viewModel.draftId = ""
            viewModel.draftTitle = ""
            viewModel.hasPendingUpload = false
            viewModel.attachedFile = null
            viewModel.refreshUploadRow()
            if (viewModel.selectedUri != null) {
                viewModel.setLoadingState(2, false)
                AnalyticsEvent(
                    eventName = "click_action",
                    arrayOf(
                        "audit_report_selected",
                        "kitchen_audit_report_update",
                        AppPreferences.resId,
                        viewModel.state.value.pageTitle
                    )
                ).send()
            }
        }
    }
}
