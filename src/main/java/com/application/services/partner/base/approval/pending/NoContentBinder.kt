/*
 * Pushes no-content state data into the fragment's empty view and attaches a retry action that
 * refreshes approvals through the view model.
 */
package com.application.services.partner.base.approval.pending

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class NoContentBinder(private val fragment: GrowthApprovalFragment) :
    (NoContentViewStateData) -> Unit {
    override fun invoke(noContentViewStateData: (NoContentViewStateData)) {
        with(fragment) {

            binding?.emptyView?.setStateData(
                noContentViewStateData,
                NoContentRetryAction(this)
            )

        }
    }
}
