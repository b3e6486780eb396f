/*
 * Turns each Unit emission into a call that shows the fragment's account manager.
 */
package com.application.services.partner.support.ui.fragments

class OutletInfoRefreshHandler(
    private val fragment: OutletInfoFragment
) : (Unit) -> Unit {
    override fun invoke(ignored: Unit) {
        fragment.showAccountManager()
    }
}
