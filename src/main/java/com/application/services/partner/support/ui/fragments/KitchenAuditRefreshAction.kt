/*
 * Callback that makes the fragment's view model fetch the kitchen hygiene audit report again.
 */
package com.application.services.partner.support.ui.fragments

class KitchenAuditRefreshAction(
    private val fragment: KitchenAuditReportUpdateFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.getKitchenHygieneAuditReport()
    }
}
