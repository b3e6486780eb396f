/*
 * Retry callback for the empty view that ignores the state data it receives and asks the view
 * model to refresh approvals.
 */
package com.application.services.partner.base.approval.pending

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class NoContentRetryAction(private val fragment: GrowthApprovalFragment) :
    (NoContentViewStateData) -> Unit {
    override fun invoke(value: (NoContentViewStateData)) {
        fragment.viewModel.refreshApprovals()
    }
}
