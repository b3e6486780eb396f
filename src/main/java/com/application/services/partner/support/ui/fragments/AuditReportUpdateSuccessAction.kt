/*
 * Callback that reloads the kitchen hygiene audit report, but only when the dialog data's status
 * equals "success".
 */
package com.application.services.partner.support.ui.fragments

class AuditReportUpdateSuccessAction(private val data: com.application.services.partner.data.model.order.DialogData,
                                     private val fragment: KitchenAuditReportUpdateFragment) : Function0<Unit> {
    override fun invoke() {
        if (data.status == "success") { fragment.viewModel.getKitchenHygieneAuditReport() }
    }
}
