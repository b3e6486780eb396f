/*
 * Links a confirmation popup to the profile view model: confirming deletes the held outlet phone,
 * and cancelling does nothing.
 */
package com.elsavo.app.profile

import com.elsavo.app.v2.popup.HPConfirmationPopup

class DeleteOutletPhoneListener(
    private val viewModel: HPProfileVM, private val phone: String) :
    HPConfirmationPopup.ConfirmationListener {
    override fun onConfirm() {
        viewModel.deleteOutletPhone(phone)
    }

    override fun onCancel() = Unit

}
