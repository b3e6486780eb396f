/*
 * Reacts to the hard-invoice consent popup. Agreeing submits "OFF" and then posts the stored
 * follow-up redirection. Declining submits "ON" and posts nothing.
 */
package com.elsavo.app.profile

import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPPrintHardInvoiceConsentPopup

class ConsentDecisionListener(
    private val viewModel: HPProfileVM,
    private val source: String,
    private val redirection: RedirectionController.RedirectionRequest
) : HPPrintHardInvoiceConsentPopup.ConsentListener {
    override fun onPositiveClick() {
        viewModel.submitPrintHardInvoiceStatus("OFF", source)
        // Posted after the submission, so the follow-up popup comes after the status change is
        // sent.
        viewModel.redirectionEvent.setValue(redirection)
    }

    override fun onNegativeClick() {
        viewModel.submitPrintHardInvoiceStatus("ON", source)
    }
}
