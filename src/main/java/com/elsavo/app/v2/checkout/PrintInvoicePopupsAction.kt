/*
 * Builds two popup requests from optional server data and emits one of them. The consent request's
 * listener holds the success request, so accepting consent leads on to the success popup. With
 * showConsent false, status is set OFF directly and only the success popup is shown.
 */
package com.elsavo.app.v2.checkout

import com.elsavo.app.v2.beans.ConsentPopup
import com.elsavo.app.v2.beans.SuccessModalPopUp
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPPrintHardInvoiceConsentPopup
import com.elsavo.app.v2.popup.HPPrintHardInvoiceSuccessPopup

class PrintInvoicePopupsAction(
    private val successPopup: SuccessModalPopUp?,
    private val consentPopup: ConsentPopup?,
    private val showConsent: Boolean,
    private val viewModel: HPCheckoutVM
) : () -> Unit {

    override fun invoke() {
        // Null popup data yields null fields rather than skipping the popup, and both requests are
        // built even though only one is emitted.
        val successData = HPPrintHardInvoiceSuccessPopup.HPPrintHardInvoiceSuccessData(
            successPopup?.text,
            successPopup?.headerImage,
            successPopup?.dismissCTA
        )
        
        val successPopupAction = RedirectionController.RedirectionRequest(
            actionType = "PRINT_HARD_INVOICE_SUCCESS_POPUP",
            args = arrayOf(
                successData,
                PrintInvoiceSuccessListener(viewModel)
            )
        )

        val consentPopupData = HPPrintHardInvoiceConsentPopup.HPPrintHardInvoiceConsentData(
            consentPopup?.heading,
            consentPopup?.subHeading,
            consentPopup?.headerImage,
            consentPopup?.positiveCTAText,
            consentPopup?.negativeCTAText
        )
        
        val consentPopupAction = RedirectionController.RedirectionRequest(
            actionType = "PRINT_HARD_INVOICE_CONSENT_POPUP",
            args = arrayOf(
                consentPopupData,
                PrintInvoiceConsentListener(viewModel, successPopupAction)
            )
        )

        if (showConsent) {
            viewModel.popupEvents.tryEmit(consentPopupAction)
        } else {
            // This mirrors the consent popup's positive button, so both paths reach the success
            // popup with status OFF.
            HPCheckoutVM.updatePrintStatus(viewModel,"OFF")
            viewModel.popupEvents.tryEmit(successPopupAction)
        }
    }
}
