/*
 * Invoked with an Int, it ignores the value and reloads the fragment's bank details.
 */
package com.application.services.partner.support.ui.fragments

class BankDetailsRefreshAction2(
    private val fragment: BankDetailsFragment,
) : (Int) -> Unit {
    override fun invoke(
        value: Int,
    ) {
        fragment.observeBankDetails()
    }
}
