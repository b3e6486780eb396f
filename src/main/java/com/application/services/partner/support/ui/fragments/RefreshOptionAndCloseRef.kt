/*
 * Wraps the fragment's refreshOptionAndClose as a no-argument function, so it can be passed where
 * a callback is expected.
 */
package com.application.services.partner.support.ui.fragments

class RefreshOptionAndCloseRef(private val fragment: SupportOptionDetailFragment) :
    () -> Unit {
    /**
     * Calls [SupportOptionDetailFragment.refreshOptionAndClose].
     */
    override fun invoke() {
        fragment.refreshOptionAndClose()
    }
}
