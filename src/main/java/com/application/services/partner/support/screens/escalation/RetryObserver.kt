/*
 * Retry callback that ignores its Int argument and fetches escalation data again through the
 * fragment's view model.
 */
package com.application.services.partner.support.screens.escalation

class RetryObserver(private val fragment: SupportEscalationFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.viewModel?.fetchEscalationData()
    }
}
