/*
 * No-argument callback that makes the fragment report its result and close.
 */
package com.application.services.partner.base.approval.pending

class RetryLoadAction(private val fragment: GrowthApprovalFragment) : () -> Unit {
    override fun invoke() {
        fragment.notifyResultAndClose()
    }
}
