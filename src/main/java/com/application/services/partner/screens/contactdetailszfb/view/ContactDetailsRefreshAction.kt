package com.application.services.partner.screens.contactdetailszfb.view

/** Reloads the contact details through the view model. */
class ContactDetailsRefreshAction(private val fragment: ManageContactDetailsFragment) :
    () -> Unit {
    /**
     * Does nothing when the view model is null.
     */
    override fun invoke() {
        fragment.viewModel?.loadContactDetails()
    }
}
