package com.application.services.partner.screens.contactdetailszfb.view

import android.os.Bundle

// Fragment result callback that reloads the contact details.
class ManageDetailsRefreshListener(
    private val fragment: ManageContactDetailsFragment
) : (String, Bundle) -> Unit {

    /**
     * The key and bundle are unused; every result reloads the contact details.
     */
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.viewModel?.loadContactDetails()
    }
}
