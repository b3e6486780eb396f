/*
 * Confirming the WhatsApp popup turns the status off through the view model; cancelling re-emits
 * ON, so observers see it as still on.
 */
package com.elsavo.app.profile

import com.elsavo.app.v2.beans.WHATS_APP_STATUS
import com.elsavo.app.v2.popup.HPConfirmationPopup

class WhatsAppConfirmListener(private val viewModel: HPProfileVM) :
    HPConfirmationPopup.ConfirmationListener {
    override fun onConfirm() {
        viewModel.updateWhatsAppStatus(false)
    }


    override fun onCancel() {
        viewModel.whatsAppStatusEvent.setValue(WHATS_APP_STATUS.ON)
    }
}
