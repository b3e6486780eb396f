/*
 * Reloads the support options on the wrapped fragment whenever invoked, and the integer passed in
 * is ignored.
 */
package com.application.services.partner.support.ui.fragments

class NewSupportRefreshHandler(
    private val newSupportFragment: NewSupportFragment
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        with(NewSupportFragment) {
            newSupportFragment.loadOptions()
        }
    }
}
