/*
 * Retry listener that ignores its Int and asks the fragment's view model to reload contact
 * details.
 */
package com.application.services.partner.screens.contactdetailszfb.view

class RetryAction(private val fragment: ManageContactDetailsFragment) : (Int) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Int) {
        fragment.viewModel?.loadContactDetails()
    }
}
