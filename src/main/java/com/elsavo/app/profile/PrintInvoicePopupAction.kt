/*
 * Starts the profile-screen flow that turns the printed hard invoice off. Each call builds two
 * redirection requests and posts one of them to the view model. One is a success-popup request;
 * the other is a consent-popup request whose listener carries the success request. Null popup
 * beans give null fields in the popup data.
 */
package com.elsavo.app.profile

import com.elsavo.app.v2.beans.ConsentPopup
import com.elsavo.app.v2.beans.SuccessModalPopUp
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPPrintHardInvoiceConsentPopup
import com.elsavo.app.v2.popup.HPPrintHardInvoiceSuccessPopup

class PrintInvoicePopupAction(
    private val successPopup: SuccessModalPopUp?,
    private val consentPopup: ConsentPopup?,
    private val consentRequired: Boolean,
    private val viewModel: HPProfileVM
) : () -> Unit {
    /**
     * Source tag sent with every status submission made through this flow's listeners.
     */
    val source = "profile"
    override fun invoke() {
        // Dismissing this success popup submits "OFF" again through SuccessPopupListener.
        val successAction = RedirectionController.RedirectionRequest(
            actionType = "PRINT_HARD_INVOICE_SUCCESS_POPUP",
            args = arrayOf(
                HPPrintHardInvoiceSuccessPopup.HPPrintHardInvoiceSuccessData(
                    successPopup?.text,
                    successPopup?.headerImage,
                    successPopup?.settingsDismissCTAText
                ),
                SuccessPopupListener(viewModel, source)
            )
        )
        // Accepting consent submits "OFF" and then posts successAction; declining submits "ON".
        val consentAction = RedirectionController.RedirectionRequest(
            actionType = "PRINT_HARD_INVOICE_CONSENT_POPUP",
            args = arrayOf(
                HPPrintHardInvoiceConsentPopup.HPPrintHardInvoiceConsentData(
                    consentPopup?.heading,
                    consentPopup?.subHeading,
                    consentPopup?.headerImage,
                    consentPopup?.positiveCTAText,
                    consentPopup?.negativeCTAText
                ),
                ConsentDecisionListener(viewModel, source, successAction)
            )
        )
        // Ask for consent first; otherwise switch the hard invoice off right away and show the success popup
        if (consentRequired) {
            viewModel.redirectionEvent.setValue(consentAction)

        } else {
            viewModel.submitPrintHardInvoiceStatus("OFF", source)
            viewModel.redirectionEvent.setValue(successAction)
        }
    }
}
