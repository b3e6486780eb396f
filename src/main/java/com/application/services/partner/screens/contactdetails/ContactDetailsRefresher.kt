/*
 * Ignores the Int status it is given and makes the fragment's view model fetch the contact details
 * again.
 */
package com.application.services.partner.screens.contactdetails

class ContactDetailsRefresher(val contactLevelDetailsFragment: ContactDetailsFragment) : (Int) -> Unit {
    override fun invoke(status: Int) {
        contactLevelDetailsFragment.viewModel.fetchContactDetails()
    }
}
