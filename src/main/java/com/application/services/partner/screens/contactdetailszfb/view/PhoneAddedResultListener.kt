package com.application.services.partner.screens.contactdetailszfb.view

import android.os.Bundle
import androidx.core.os.bundleOf

// Fragment result callback for an added phone number.
// Reloads the contact details and passes the result on to the parent fragment manager.
class PhoneAddedResultListener(
    private val fragment: ManageContactDetailsFragment
) : (String, Bundle) -> Unit {

    /**
     * Runs the reload before passing the result on, so this screen refreshes as well as the
     * parent.
     */
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.viewModel?.loadContactDetails()
        // The forwarded result carries no data; listeners react only to the key.
        val result = bundleOf()
        fragment.parentFragmentManager.setFragmentResult("phone_number_added", result)
    }
}
