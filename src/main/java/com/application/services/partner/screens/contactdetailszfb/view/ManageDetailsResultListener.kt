package com.application.services.partner.screens.contactdetailszfb.view

import android.os.Bundle

// Fragment result callback that reloads the contact details.
class ManageDetailsResultListener(
    private val fragment: ManageContactDetailsFragment
) : (String, Bundle) -> Unit {

    /**
     * The request key and bundle are ignored; any result triggers a reload.
     */
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.viewModel?.loadContactDetails()
    }
}
