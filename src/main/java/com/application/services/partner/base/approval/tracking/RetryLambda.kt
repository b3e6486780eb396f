/*
 * Ignores its Int argument and reloads data through the fragment's view model.
 */
package com.application.services.partner.base.approval.tracking

class RetryLambda(
    private val fragment: GrowthApprovalTrackingFragment
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.viewModel.getData()
    }
}
