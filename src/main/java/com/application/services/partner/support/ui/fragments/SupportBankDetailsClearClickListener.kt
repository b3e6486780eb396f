package com.application.services.partner.support.ui.fragments

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Clears the selected cheque file in the view model, hides the attachment row and empties its name
 * when the upload binding exists, then disables save; a null binding throws a
 * NullPointerException.
 */
class SupportBankDetailsClearClickListener(private val fragment: SupportBankDetailsFragment) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        fragment.bankDetailsViewModel.clearSelectedFile()
        fragment.uploadChequeBinding?.apply {
            // Hide the upload container and clear the filename
            clAttachmentContainer.visibility = View.GONE
            tvAttachmentName.text = ""
        }
        // Disable the save button
        fragment.binding!!.btnSave.isEnabled = false
        return kotlin.Unit
    }
}
