/*
 * Reloads the fragment's bank details when invoked; the position argument is converted but does
 * not affect the reload.
 */
package com.application.services.partner.support.ui.fragments

internal class BankDetailsRefreshAction(
    private val fragment: BankDetailsFragment
) : (Number) -> Unit {

    override fun invoke(position: Number) {
        @Suppress("UNUSED_VARIABLE")
        val position = position.toInt()
        fragment.observeBankDetails()
    }
}
