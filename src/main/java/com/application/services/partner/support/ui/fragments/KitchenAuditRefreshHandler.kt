/*
 * Callback that reloads the kitchen hygiene audit report through the fragment's view model,
 * ignoring its Int argument.
 */
package com.application.services.partner.support.ui.fragments

class KitchenAuditRefreshHandler(
    private val fragment: KitchenAuditReportUpdateFragment
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.viewModel.getKitchenHygieneAuditReport()
    }
}
