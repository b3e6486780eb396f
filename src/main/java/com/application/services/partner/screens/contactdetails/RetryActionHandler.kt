package com.application.services.partner.screens.contactdetails

/**
 * Reloads the contacts of the fragment; used as the retry action of the no-content view.
 */
class RetryActionHandler(private val fragment: ImportantContactsFragment) : (Int) -> Unit {
    /**
     * The state argument is ignored; any retry reloads the contacts.
     */
    override fun invoke(state: Int) {
        fragment.observeContacts()
    }
}
