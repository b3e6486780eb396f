/*
 * Int callback used as the empty view's retry action; it ignores the value and refreshes
 * approvals.
 */
package com.application.services.partner.base.approval.pending

class PageSelectionHandler(private val fragment: GrowthApprovalFragment) : (Int) -> Unit {
    override fun invoke(value: (Int)) {
        fragment.viewModel.refreshApprovals()
    }
}
