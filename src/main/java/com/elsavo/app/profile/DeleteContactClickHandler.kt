/*
 * Asks the edit-outlet view model to show a confirmation popup before a contact is deleted, by
 * posting a redirection request. The request carries the popup's title, message and button texts,
 * then a DeleteOutletPhoneListener built from the view model and the contact's phone number.
 */
package com.elsavo.app.profile

import android.view.View
import com.elsavo.app.v2.beans.OutletContactInfo
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPConfirmationPopup

class DeleteContactClickHandler(
    private val fragment: HPEditOutletFragment,
    private val contactInfo: OutletContactInfo
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.apply {
            // Setting the value emits the request to observers of redirectionEvent, with the args
            // in the order popup data then listener; a null phone number is passed as an empty
            // string.
            redirectionEvent.value =
                RedirectionController.RedirectionRequest(
                    "CONFIRMATION_POPUP", args = arrayOf(
                        HPConfirmationPopup.HPConfirmationData(
                            "Warning",
                            "Are you sure you want to delete this contact?\n",
                            "Yes, I’m sure",
                            "No, Cancel"
                        ),
                        DeleteOutletPhoneListener(
                            this,
                            contactInfo.phoneNumber ?: ""
                        )
                    )
                )
        }
    }
}
